/*
 * Obtains one device location from the network provider and delivers it once through a
 * LocationCallback. requestLocation must run first: it subscribes this listener on the main looper
 * and starts a timer. isBetterLocation screens incoming updates into lastLocation until
 * remainingUpdates reaches zero, and the next update is then reported as it is. If the timer fires
 * first, the better of the last known network location and lastLocation is reported instead, from
 * the timer's own thread.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

final class LocationFinder implements LocationListener {
    /**
     * Best update seen so far. It is null until the first update, and it reaches the callback as
     * null if nothing arrives before the timeout and no last known location beats it.
     */
    Location lastLocation;
    LocationManager locationManager;
    LocationCallback callback;
    Timer timer;
    boolean networkEnabled = false;
    /**
     * With 2, the first two updates are screened and kept, and the third is reported without
     * comparison.
     */
    int remainingUpdates = 2;
    int timeoutMillis = 15000;

    abstract static class LocationCallback {
        abstract void onLocationFound(Location location);
    }

    final class TimeoutTask extends TimerTask {
        @Override
        public final void run() {
            // The timer has done its one job; cancelling it lets its thread end.
            LocationFinder.this.timer.cancel();
            LocationFinder.this.locationManager.removeUpdates(LocationFinder.this);
            Location loc = null;
            if (networkEnabled)
                loc = LocationFinder.this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (isBetterLocation(loc, LocationFinder.this.lastLocation))
                LocationFinder.this.callback.onLocationFound(loc);
            else
                LocationFinder.this.callback.onLocationFound(LocationFinder.this.lastLocation);
        }
    }


    /**
     * Example: a candidate 30 seconds newer, with accuracy 50 against 20, gives accuracyDelta 30.
     * It is less accurate, but not by more than 200, and being newer and from the same provider it
     * still wins. A candidate 2 minutes older loses whatever its accuracy.
     */
    private static boolean isBetterLocation(Location location, Location currentBestLocation) {
        boolean isBetterLocation = true;

        // A missing location never wins; any location beats having none.
        if (location == null)
            return false;
        if (currentBestLocation != null) {

            long timeDelta = location.getTime() - currentBestLocation.getTime();
            // One minute apart counts as significantly newer or older.
            boolean isSignificantlyNewer = timeDelta > DateUtils.MINUTE_IN_MILLIS;
            boolean isSignificantlyOlder = timeDelta < -DateUtils.MINUTE_IN_MILLIS;
            boolean isNewer = timeDelta > 0;

            if (isSignificantlyNewer) {
                isBetterLocation = true;
            } else if (isSignificantlyOlder) {
                isBetterLocation = false;
            } else {
                // The accuracy difference is truncated to int, so differences under one unit count
                // as equal.
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                String provider1 = location.getProvider();
                String provider2 = currentBestLocation.getProvider();
                boolean isFromSameProvider = provider1 == null ? provider2 == null : provider1.equals(provider2);

                if (isMoreAccurate) {
                    isBetterLocation = true;
                } else if (isNewer && !isLessAccurate) {
                    isBetterLocation = true;
                } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                    isBetterLocation = true;
                } else {
                    isBetterLocation = false;
                }
            }
        }
        return isBetterLocation;
    }

    /**
     * Returns true only when the network provider is enabled. Otherwise nothing is requested, no
     * timer starts and the callback is never called. If isProviderEnabled throws, networkEnabled
     * keeps its earlier value.
     */
    final boolean requestLocation(Context context, LocationCallback callback) {

        boolean res = false;
        this.callback = callback;
        if (this.locationManager == null)
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }
        if (networkEnabled) {
            this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 10.0F, LocationFinder.this, Looper.getMainLooper());
            // An earlier timer is cancelled so that only the newest timeout fires.
            if (this.timer != null)
                this.timer.cancel();
            this.timer = new Timer();
            this.timer.schedule(new TimeoutTask(), this.timeoutMillis);
            res = true;
        }

        return res;
    }


    @Override
    public final void onLocationChanged(Location location) {
        try {

            if (this.remainingUpdates == 0) {

                this.timer.cancel();
                this.locationManager.removeUpdates(this);
                this.callback.onLocationFound(location);
            } else {

                if (isBetterLocation(location, lastLocation))
                    LocationFinder.this.lastLocation = location;

                --this.remainingUpdates;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
