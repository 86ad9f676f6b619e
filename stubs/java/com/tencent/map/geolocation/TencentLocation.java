/*
 * Stand-in for the Tencent location SDK's TencentLocation: the SDK's core is Android code it loads
 * at run time, which the JVM can't load, so positions come from TencentLocationManager's simulated
 * device. Only the members the app calls.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** The error code of a fix that worked. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getAddress();
}
