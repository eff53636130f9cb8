/*
 * Plays one video ad item inside a RelativeLayout, with a countdown ring at the lower left of the
 * video and a sound toggle at the lower right. The constructor builds the views and points the
 * video at a cached file or the item's URL. It also registers a prepared listener that applies the
 * mute choice, sizes and starts the video, and runs a countdown that drives the ring. When the
 * interstitial activity hosts it, it reports start, delay, timeout and completion to the
 * AdCallback set through setCallback; destroy stops the countdown and drops the references those
 * callbacks check.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import java.io.File;

final class VideoAdView extends RelativeLayout implements AdContentView {

    /**
     * Set after construction through setCallback and cleared by destroy, so every delayed callback
     * checks it for null when it runs.
     */
    AdCallback listener;

    VideoAdItem item;
    Context context;
    /**
     * Starts false when sound is disabled in settings. The toggle updates it, and the prepared
     * listener reads it.
     */
    boolean soundEnabled = true;
    CountDownTimer countDownTimer;
    ProgressRing progressView;
    AdVideoView videoView;
    /**
     * Null until the video is prepared; the toggle checks it before changing the volume.
     */
    MediaPlayer mediaPlayer;
    String fileId;

    /**
     * Both come from the item. timeoutMillis counts from construction and delayMillis from the
     * start of playback, and each ends in onDelayElapsed.
     */
    long timeoutMillis;
    long delayMillis;

    VideoAdView(ImpressionDetail impression, String itemId, final Context context) {
        super(context);

        this.context = context;
        this.item = (VideoAdItem) impression.getItem(itemId);

        if (!MagnetSDK.getSettings().soundEnabled)
            this.soundEnabled = false;

        this.fileId = item.getFile().FileId;
        this.delayMillis = item.getDelay();
        this.timeoutMillis = item.getTimeout();

        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        adViewLayoutParams.gravity = (Gravity.CENTER);

        removeAllViews();
        this.setLayoutParams(adViewLayoutParams);

        this.setGravity(Gravity.CENTER);

        this.videoView = new AdVideoView(context);

        this.videoView.setLayoutParams(new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A fixed id lets the ring and the toggle anchor to the video with ALIGN rules; it must be
        // set before those rules read getId.
        this.videoView.setId(255);


        MediaController mediaController = new MediaController(context);
        // The controller is attached but hidden, so no playback controls are shown.
        mediaController.setVisibility(GONE);
        mediaController.setAnchorView(this.videoView);
        this.videoView.setMediaController(mediaController);
        this.addView(this.videoView);

        this.progressView = new ProgressRing(context);
        // 40 dp in pixels, for example 80 px at density 2.0.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);


        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(size, size);
        progressParams.addRule(ALIGN_BOTTOM, this.videoView.getId());
        progressParams.addRule(ALIGN_LEFT, this.videoView.getId());
        // Margins are raw pixels, not scaled by density.
        progressParams.setMargins(15, 0, 0, 5);

        this.progressView.color = Color.WHITE;
        this.progressView.setLayoutParams(progressParams);


        this.addView(this.progressView);
        // Added last, so it draws above the video; it relies on videoView and its id already
        // existing.
        this.addView(createSoundToggle(context));

        try {

            // If the folder lookup throws, the error is logged and no URI is set.
            String filePath = SdkUtils.getMagnetFolder(this.context).toString() + File.separator + this.item.getFile().FileId;
            File file = new File(filePath);

            // a cached copy is played when present, otherwise the remote file
            String uriPath = this.item.getFile().FileUrl;

            if (file.exists()) {
                uriPath = filePath;
            }
            Uri uri = Uri.parse(uriPath);
            this.videoView.setVideoURI(uri);
        } catch (Exception e) {

            Logger.logError("playVideo");
            Logger.logException(e);
        }

        this.videoView.requestFocus();

        this.videoView.setClickable(true);

        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                VideoAdView.this.mediaPlayer = mediaPlayer;
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();

                // mediaPlayer is set here first; before preparation the sound toggle only records
                // the choice, which is applied here.
                if (!VideoAdView.this.soundEnabled)
                    VideoAdView.this.mediaPlayer.setVolume(0f, 0f);

                AdVideoView vv = VideoAdView.this.videoView;
                vv.videoWidth = videoWidth;
                vv.videoHeight = videoHeight;
                try {
                    vv.getHolder().setFixedSize(videoWidth, videoHeight);
                    vv.requestLayout();
                    vv.invalidate();
                } catch (Exception e) {

                    Logger.logError("setVideoSize");
                    Logger.logException(e);
                }
                VideoAdView.this.videoView.start();
                // The start time is stored in whole seconds.
                VideoAdView.this.item.setStartTime(System.currentTimeMillis() / 1000);

                if (VideoAdView.this.isInterstitialActivity()) {
                    // This delay counts from the start of playback, while the one scheduled in the
                    // constructor counts from construction, so the listener can receive
                    // onDelayElapsed twice.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (VideoAdView.this.listener != null)
                                VideoAdView.this.listener.onDelayElapsed();
                        }
                    }, delayMillis);


                    if (VideoAdView.this.listener != null) {
                        VideoAdView.this.listener.onStarted();
                    }

                }

                final long duration = mediaPlayer.getDuration();
                // A second preparation replaces the countdown of the first, so only one runs.
                if (VideoAdView.this.countDownTimer != null)
                    VideoAdView.this.countDownTimer.cancel();
                // The countdown lasts the video's duration and ticks every 50 ms.
                VideoAdView.this.countDownTimer = new CountDownTimer(duration, 50) {
                    public void onFinish() {
                        if (VideoAdView.this.progressView != null) {
                            // The ring is zeroed and onCompleted is sent only while progressView
                            // is set, so after destroy no completion is reported.
                            VideoAdView.this.progressView.setLabel("0");
                            VideoAdView.this.progressView.setAngle(0);
                            if (VideoAdView.this.isInterstitialActivity()) {

                                if (VideoAdView.this.listener != null)
                                    VideoAdView.this.listener.onCompleted();

                            }
                        }
                    }

                    public void onTick(long millisUntilFinished) {
                        if (VideoAdView.this.progressView != null) {
                            // Example: for a 30000 ms video the ring turns 12 degrees per second,
                            // so with 15000 ms left the label reads 15 and the angle is 180.
                            int secondsLeft = (int) (millisUntilFinished / 1000);
                            VideoAdView.this.progressView.setLabel(String.valueOf(secondsLeft));
                            float degreesPerSecond = 360.0F / (duration / 1000.0F);
                            VideoAdView.this.progressView.setAngle((int) (millisUntilFinished / 1000.0F * degreesPerSecond));
                        }
                    }
                }.start();
            }
        });

        if (isInterstitialActivity()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (VideoAdView.this.listener != null)
                        VideoAdView.this.listener.onDelayElapsed();
                }
            }, timeoutMillis);
        }
    }

    /**
     * Builds a 35 dp switcher whose child 0 is the sound image and child 1 the mute image, each
     * added only if its cached file exists. The displayed child encodes the sound state, so these
     * indexes assume both images are present.
     */
    private ViewSwitcher createSoundToggle(final Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (35 * density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                size, size);

        params.addRule(ALIGN_BOTTOM, this.videoView.getId());
        params.addRule(ALIGN_RIGHT, this.videoView.getId());
        params.setMargins(0, 5, 20, 10);

        final ViewSwitcher soundToggle = new ViewSwitcher(context);

        File soundFile = null;

        try {
            soundFile = new File(SdkUtils.getMagnetFolder(context).toString() + File.separator + "sound");
        } catch (Exception e) {
        }

        if (soundFile != null && soundFile.exists()) {
            ImageView soundImgView = new ImageView(context);
            Bitmap image = BitmapFactory.decodeFile(soundFile.getAbsolutePath());
            soundImgView.setImageBitmap(image);

            soundToggle.addView(soundImgView);
        }


        File muteFile = null;

        try {
            muteFile = new File(SdkUtils.getMagnetFolder(context).toString() + File.separator + "mute");
        } catch (Exception e) {
        }

        if (muteFile != null && muteFile.exists()) {
            ImageView muteImgView = new ImageView(context);
            Bitmap image = BitmapFactory.decodeFile(muteFile.getAbsolutePath());
            muteImgView.setImageBitmap(image);

            soundToggle.addView(muteImgView);
        }


        soundToggle.setVisibility(VISIBLE);

        if (this.soundEnabled)
            soundToggle.setDisplayedChild(0);
        else
            soundToggle.setDisplayedChild(1);

        soundToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Child 0 means sound is on, so a tap switches to mute.
                if (soundToggle.getDisplayedChild() == 0) {
                    soundToggle.setDisplayedChild(1);
                    if (VideoAdView.this.mediaPlayer != null)
                        VideoAdView.this.mediaPlayer.setVolume(0f, 0f);
                    VideoAdView.this.soundEnabled = false;
                } else {

                    soundToggle.setDisplayedChild(0);
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // Example: stream volume 5 gives log(10)/log(15) ≈ 0.85, so the player volume
                    // is about 0.15. A stream volume of 14 or more gives 1, and a stream volume of
                    // 0 gives 0.
                    int sVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // logarithmic volume scaled from the music stream level
                    double attenuation = 15 - sVolume > 0 ? Math.log(15 - sVolume) : 0;
                    float volume = (float) (1 - attenuation / Math.log(15));
                    if (VideoAdView.this.mediaPlayer != null)
                        VideoAdView.this.mediaPlayer.setVolume(volume, volume);
                    VideoAdView.this.soundEnabled = true;
                }
            }
        });

        soundToggle.setLayoutParams(params);
        return soundToggle;
    }

    /**
     * Identifies the host by the context's string form starting with the canonical name of
     * MagnetInterstitialActivity, as Object.toString produces for an activity that does not
     * override it.
     */
    private boolean isInterstitialActivity() {
        String activityName = context.toString();
        return activityName.startsWith(MagnetInterstitialActivity.class.getCanonicalName());
    }


    @Override
    public final void destroy() {

        // progressView is cleared first so that any tick still running skips its work. Pending
        // handler callbacks still run, but they find no listener.
        this.progressView = null;

        if (this.countDownTimer != null)
            this.countDownTimer.cancel();

        this.countDownTimer = null;
        this.videoView = null;
        this.listener = null;
    }

    @Override
    public final void setCallback(AdCallback listener) {
        this.listener = listener;
    }
}
