/*
 * Reads device, app and display identifiers from a Context once, at construction.
 * AdRequest.toQueryString then reads the package-visible fields directly. imei is left null when
 * the phone-state permission check fails.
 */
package ir.priraro.sdk;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

final class DeviceInfo {
    
    // Device specific
    String imei;          // [READ_PHONE_STATE]
    String androidId;
    String pseudoId;
    String deviceModel;
    int apiLevel;

    // App specific
    String packageName;
    int appVersionCode;
    
    // Other
    String uuid;

    // Density
    float density;

    // Width in pixels
    float pxWidth;

    // Height in pixels
    float pxHeight;

    // Magnet version
    int magnetVersion;
    
    DeviceInfo(Context context) {
        
        if (SdkUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            imei = (SdkUtils.hasPermission(context, "READ_PHONE_STATE")) ?
                    ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() : "";
        }
        
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceModel = SdkUtils.getDeviceName();
        apiLevel = Build.VERSION.SDK_INT;
        
        packageName = context.getPackageName();
        
        // magnet specific
        appVersionCode = SdkUtils.getVersionCode(context);
        pseudoId = SdkUtils.getDeviceId();

        // Builds a UUID from two int hashes, each widened to a long. The high half is the hash of
        // imei+"#"+androidId, or of androidId alone when imei is null, or of imei when androidId
        // is null. The low half is the hash of pseudoId, so the same inputs always give the same
        // UUID string.
        uuid = androidId == null ? new UUID(imei.hashCode(), pseudoId.hashCode()).toString() :
                new UUID(((imei != null) ? (imei + "#" + androidId).hashCode() : (androidId.hashCode())),
                pseudoId.hashCode()).toString();

        // get deviceDensity, pxWidth, pxHeight
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The pixel sizes are ints stored as floats, so a width of 1080 is serialized as "1080.0".
        density = d.density;
        pxWidth = d.widthPixels;
        pxHeight = d.heightPixels;

        // magnet version
        magnetVersion = 408;
    }
    
}
