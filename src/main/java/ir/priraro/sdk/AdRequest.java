/*
 * Takes a snapshot of the device, network, stored location, identity and settings values when the
 * Builder is constructed, and turns it into an immutable request that serializes to a URL-encoded
 * query string. The Builder constructor reads every value. A caller may then overwrite the size
 * and iteration fields before build copies them all across. Reading the location also clears its
 * stored "new" flag, so a stored location is reported as new in only one request. toQueryString
 * puts the request's fields and the DeviceInfo fields into one map and encodes it.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field is final and assigned once from the Builder, so changing the Builder's fields after
 * build does not affect a request that has already been built.
 */
final class AdRequest {
    final String adUnitId;
    final DeviceInfo deviceInfo;
    final int networkType;
    final LocationInfo location;
    final String networkOperator;
    final MagnetStepType adType;
    final boolean rewarded;
    final boolean testMode;
    final String auid;
    final String advertiseId;
    final TargetRestriction targetRestriction;
    final String cookie;
    final int adWidth;
    final int adHeight;
    final int iteration;

    private AdRequest(Builder builder) {
        adUnitId = builder.adUnitId;
        deviceInfo = builder.deviceInfo;
        networkType = builder.networkType;
        networkOperator = builder.networkOperator;
        location = builder.location;
        testMode = builder.testMode;
        adType = builder.adType;
        rewarded = builder.rewarded;
        auid = builder.auid;
        advertiseId = builder.advertiseId;
        targetRestriction = builder.targetRestriction;
        cookie = builder.cookie;
        adWidth = builder.adWidth;
        adHeight = builder.adHeight;
        iteration = builder.iteration;
    }

    final static class Builder {
        String adUnitId;
        DeviceInfo deviceInfo;
        int networkType;
        LocationInfo location;
        String networkOperator;
        MagnetStepType adType;
        boolean rewarded;
        boolean testMode;
        String auid;
        String advertiseId;
        TargetRestriction targetRestriction;
        String cookie;
        int adWidth;
        int adHeight;
        int iteration;

        /**
         * Reads every value from the device and preferences at construction. Size and iteration
         * start at 0; a caller that needs them sets the fields before build.
         */
        Builder(Context context,
                String adUnitId,
                MagnetStepType adType,
                boolean rewarded) {
            this.adUnitId = adUnitId;
            deviceInfo = new DeviceInfo(context);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkType = tm.getNetworkType();
            // When the SIM is not in the ready state, the operator is not read and "0" is sent in
            // its place.
            networkOperator =(tm.getSimState() == TelephonyManager.SIM_STATE_READY) ? tm.getSimOperator() : "0";

            // build location and add it to request.
            SharedPreferences myPreferences = context.getSharedPreferences("LOCATION_SHARED_PREFS", Context.MODE_PRIVATE);
            // Missing keys fall back to empty strings, and the time falls back to -1, so a device
            // with no stored location still builds a request.
            String latitude = myPreferences.getString("LOCATION_LATITUDE_KEY", "");
            String longitude = myPreferences.getString("LOCATION_LONGITUDE_KEY", "");
            String city = myPreferences.getString("LOCATION_CITY_KEY", "");
            String province = myPreferences.getString("LOCATION_PROVINCE_KEY", "");
            String country =  myPreferences.getString("LOCATION_COUNTRY_KEY", "");
            String address =  myPreferences.getString("LOCATION_ADDRESS_KEY", "");
            boolean newLocation =  myPreferences.getBoolean("LOCATION_IS_NEW", false);
            long locationTime =  myPreferences.getLong("LOCATION_TIME_KEY", -1);

            // The flag is reset right after it is read, and commit writes synchronously. The next
            // Builder therefore sees false unless a new location has been stored in between.
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putBoolean("LOCATION_IS_NEW", false);
            editor.commit();

            location = new LocationInfo(latitude, longitude, city, province, country, address, newLocation, locationTime);

            testMode = SdkConfig.testMode;
            this.adType = adType;
            this.rewarded = rewarded;
            auid = SdkUtils.getUid(context);
            advertiseId = SdkUtils.getAdvertiseKey(context);
            // The restriction comes from global settings as they stand when the Builder is
            // created, not when the request is sent.
            targetRestriction = MagnetSDK.getSettings().getTargetRestriction();

            SharedPreferences prefs = context.getSharedPreferences("APP_COOKIE", Context.MODE_PRIVATE);
            cookie = prefs.getString("APP_COOKIE", "");

            adWidth = 0;
            adHeight = 0;
            iteration = 0;
        }

        final AdRequest build () {
            return new AdRequest(this);
        }
    }

    /**
     * Skips entries whose value is null. Each value is URL-encoded as UTF-8, but keys are not
     * encoded, and every pair ends with "&". For example, {"A":"x y","B":null} gives "A=x+y&".
     * Because the map is a HashMap, the order of the parameters is not fixed.
     */
    private static String encodeParams(Map<String, String> params) throws Exception {
        String str = "";
        for (Map.Entry<String, String> e : params.entrySet())
            if (e.getValue() != null)
                str += e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8") + "&";
        return str;
    }

    /**
     * Values built with "" + turn a null into the text "null", so those keys are always sent.
     * Values put in directly (AdUnitId, NetworkOperator, Cookie, and device strings such as IMEI)
     * are dropped by encodeParams when they are null. Any exception is logged, and the string
     * built so far is kept.
     */
    final String toQueryString() {
        String queryString = "";
        try {
            Map<String, String> data = new HashMap<>();

            data.put("AdUnitId", adUnitId);
            data.put("NetworkType", "" + networkType);
            data.put("TestMode", "" + testMode);
            data.put("Auid", "" + auid);
            data.put("AdvertiseId", "" + advertiseId);
            data.put("NetworkOperator", networkOperator);
            // The enum and the restriction object are sent through their toString, so the wire
            // value changes if that toString changes.
            data.put("AdType", "" + adType);
            data.put("IsRewarded", "" + rewarded);
            data.put("AdWidth", "" + adWidth);
            data.put("AdHeight", "" + adHeight);

            data.put("Longitude", "" + location.longitude);
            data.put("Latitude", "" + location.latitude);
            data.put("city", "" + location.city);
            data.put("province", "" + location.province);
            data.put("country", "" + location.country);
            data.put("address", "" + location.address);
            data.put("newLocation", "" + location.newLocation);
            data.put("LocationTime", "" + location.time);

            data.put("TargetRestriction", "" + targetRestriction);
            data.put("Iteration", "" + iteration);

            data.put("Cookie", cookie);

            Map<String, String> deviceData = new HashMap<>();
            deviceData.put("IMEI", deviceInfo.imei);
            deviceData.put("DeviceId", deviceInfo.androidId);
            deviceData.put("PsuedoId", deviceInfo.pseudoId);
            deviceData.put("DeviceModel", deviceInfo.deviceModel);
            deviceData.put("AndroidApiLevel", "" + deviceInfo.apiLevel);
            deviceData.put("PackageName", deviceInfo.packageName);
            deviceData.put("MagnetVersion", "" + deviceInfo.magnetVersion);
            deviceData.put("AppVersion", "" + deviceInfo.appVersionCode);
            deviceData.put("Density", "" + deviceInfo.density);
            deviceData.put("PxWidth", "" + deviceInfo.pxWidth);
            deviceData.put("PxHeight", "" + deviceInfo.pxHeight);
            deviceData.put("UUID", "" + deviceInfo.uuid);
            // The device keys do not overlap any request key, so putAll adds twelve entries and
            // overwrites none.
            data.putAll(deviceData);

            queryString += encodeParams(data);

        } catch (Exception e) {
            Logger.logError(e);
        }

        // Cuts the string at the last "&" to drop the trailing separator, so
        // "AdUnitId=abc&Iteration=0&" becomes "AdUnitId=abc&Iteration=0".
        return queryString.substring(0, queryString.lastIndexOf("&"));
    }

}
