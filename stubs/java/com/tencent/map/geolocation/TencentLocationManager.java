/*
 * Stand-in for the Tencent location SDK's TencentLocationManager. The served SDK loads its core at
 * run time as Android code the JVM can't load (requests fail there and no fix ever arrives), so
 * this stand-in simulates the device's position plainly: a run sets it with setPosition, and each
 * listener that requested updates gets it on the main thread at once and then every interval until
 * removeUpdates. With no position set a listener gets ERROR_UNKNOWN and no location.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    /** The error code when no position is known. */
    private static final int ERROR_UNKNOWN = 404;
    private static TencentLocationManager instance;
    private static Fix position;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Sets where the simulated device is (for runs and tests); null address is "". */
    public static synchronized void setPosition(double latitude, double longitude, String address) {
        position = new Fix(latitude, longitude, address == null ? "" : address);
    }

    /** Forgets the position: fixes fail until setPosition is called again. */
    public static synchronized void clearPosition() {
        position = null;
    }

    /** Starts reporting fixes to the listener; answers 0 (accepted). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                Fix fix;
                synchronized (TencentLocationManager.class) {
                    fix = position;
                }
                if (fix != null) {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(null, ERROR_UNKNOWN, "no position");
                }
                if (updates.get(listener) == this) {
                    handler.postDelayed(this, Math.max(1, request.interval()));
                }
            }
        };
        updates.put(listener, report);
        handler.post(report);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable report = updates.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    private static final class Fix implements TencentLocation {
        final double latitude;
        final double longitude;
        final String address;

        Fix(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }
}
