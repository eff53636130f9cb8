/*
 * Starts the SDK on a background thread. It requests the initial configuration, then downloads the
 * shared UI assets whether or not the request succeeds. Only on success does it enable logging,
 * start a location lookup when allowed, and mark itself initialized. In the same run it makes sure
 * an app uid is stored, and it prunes cached files older than 48 hours before trimming the cache
 * folder.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.util.UUID;

public class MagnetSDK {

    /**
     * Set true only after a successful config request; a failure sets it false, so a later
     * initialize retries. Calls made before the first success each start a new thread and a new
     * request.
     */
    private static boolean initialized = false;
    private static MagnetSettings settings;
    private MagnetSDK(){

    }
    /**
     * Settings are created lazily and shared by all callers, so changes made before initialize are
     * the ones the success path reads.
     */
    public static MagnetSettings getSettings() {
        if (settings == null)
            settings = new MagnetSettings();
        return settings;
    }


    public static void initialize(final Context context) {
        if (MagnetSDK.initialized) return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {

                    new InitialConfigRequester().requestConfig(context, new InitialConfigListener() {
                        @Override
                        public void initialConfigFailed() {

                            try {
                                // A download exception skips the remaining downloads but is only
                                // logged; the asset list matches the success path.
                                SdkUtils.downloadFile(context, ServerUrls.magnetLogoUrl, "magnetLogo", null);

                                SdkUtils.downloadFile(context, ServerUrls.closeUrl, "close", null);
                                SdkUtils.downloadFile(context, ServerUrls.soundUrl, "sound", null);
                                SdkUtils.downloadFile(context, ServerUrls.muteUrl, "mute", null);
                                SdkUtils.downloadFile(context, ServerUrls.replayUrl, "replay", null);
                                SdkUtils.downloadFile(context, ServerUrls.bannerConfirmPortraitUrl, "bannerConfirmPortrait", null);
                                SdkUtils.downloadFile(context, ServerUrls.bannerConfirmLandscapeUrl, "bannerConfirmLandscape", null);
                                SdkUtils.downloadFile(context, ServerUrls.shadowUrl, "shadow.9.png", null);
                            } catch (Exception e) {
                                Logger.logException(e);
                            }

                            MagnetSDK.initialized = false;

                        }

                        @Override
                        public void initialConfigSuccessful() {

                            if (getSettings().logEnabled)
                                LogManager.INSTANCE.init(context);

                            try {
                                SdkUtils.downloadFile(context, ServerUrls.magnetLogoUrl, "magnetLogo", null);

                                SdkUtils.downloadFile(context, ServerUrls.closeUrl, "close", null);
                                SdkUtils.downloadFile(context, ServerUrls.soundUrl, "sound", null);
                                SdkUtils.downloadFile(context, ServerUrls.muteUrl, "mute", null);
                                SdkUtils.downloadFile(context, ServerUrls.replayUrl, "replay", null);
                                SdkUtils.downloadFile(context, ServerUrls.bannerConfirmPortraitUrl, "bannerConfirmPortrait", null);
                                SdkUtils.downloadFile(context, ServerUrls.bannerConfirmLandscapeUrl, "bannerConfirmLandscape", null);
                                SdkUtils.downloadFile(context, ServerUrls.shadowUrl, "shadow.9.png", null);
                            } catch (Exception e) {
                                Logger.logException(e);
                            }

                            // Location is requested only when settings enable it and either
                            // location permission is granted. The result of requestLocation is
                            // ignored, so a disabled network provider simply means no location.
                            if (getSettings().locationEnabled && (
                                    SdkUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                                    || SdkUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION"))) {

                                try {
                                    new LocationFinder().requestLocation(context,
                                            new SdkLocationCallback(context));
                                } catch (Exception e) {
                                    Logger.logError("setLocation");
                                    Logger.logException(e);
                                }
                            }

                            MagnetSDK.initialized = true;
                            Logger.log("INITIALIZED...");
                        }
                    });

                    // An empty uid leads to a random UUID being written to APP_ID_GROUP under
                    // APP_UID_KEY. commit writes synchronously, which is fine on this background
                    // thread.
                    String uid = SdkUtils.getUid(context);
                    SdkUtils.getAdvertiseKey(context);
                    if (uid.equals("")) {
                        String newUid = UUID.randomUUID().toString();
                        SharedPreferences.Editor editor = context.getSharedPreferences("APP_ID_GROUP",
                                Context.MODE_PRIVATE).edit();
                        editor.putString("APP_UID_KEY", newUid);
                        editor.commit();
                    }
                    try {
                        File file = SdkUtils.getMagnetFolder(context);

                        if (file.exists()) {
                            File[] files = file.listFiles();

                            for (File child : files) {
                                // cached files older than 48 hours are removed
                                if (!child.isDirectory()) {
                                    // Age is converted to whole hours by integer division. A file
                                    // 48 hours 59 minutes old gives 48 and is kept; one 49 hours
                                    // old gives 49 and is deleted.
                                    if ((System.currentTimeMillis() - child.lastModified()) / 1000L / 60L / 60L
                                            > 48L)
                                        child.delete();
                                }
                            }

                            // Trimming runs after age pruning, and only when the folder exists.
                            SdkUtils.trimFolder(file);
                        }
                    } catch (Exception e) {
                        Logger.logError("checkFilesFolderSizeAndUptodateness");
                        Logger.logException(e);
                    }
                } catch (Exception e) {
                    Log.e("Magnet SDK", "magnetInitialize Failed", e);

                }
            }
        };
        // initialize returns at once. Everything above runs on this new thread, and failures there
        // are only logged.
        new Thread(runnable).start();

    }
}
