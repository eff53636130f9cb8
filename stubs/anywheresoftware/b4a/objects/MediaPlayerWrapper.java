// Stand-in for the B4A runtime's MediaPlayerWrapper, written for this project: an Android
// MediaPlayer; the end of a track raises <eventname>_complete.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

/**
 * Load only opens dir/fileName as a file path, so an asset in File.DirAssets is not found here,
 * unlike B4A's MediaPlayer, which loads assets.
 */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize2(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul);
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                ba.raiseEvent(MediaPlayerWrapper.this, event + "_complete");
            }
        });
        setObject(mp);
    }

    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        mp.setDataSource(new File(dir, fileName).getAbsolutePath());
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        getObject().pause();
    }

    public void Stop() {
        getObject().stop();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }

    public int getDuration() {
        return getObject().getDuration();
    }

    public int getPosition() {
        return getObject().getCurrentPosition();
    }

    public void setPosition(int position) {
        getObject().seekTo(position);
    }
}
