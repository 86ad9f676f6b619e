/*
 * Stand-in for the Tencent location SDK's TencentLocationListener (the SDK's core can't load in the
 * JVM; see TencentLocationManager): receives the fixes a location request asks for.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** A fix (location null and error not ERROR_OK when there is none), with a reason text. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
