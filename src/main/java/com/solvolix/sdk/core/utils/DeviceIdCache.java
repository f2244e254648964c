/*
 * Holds one device id string in a static field, null until something assigns it.
 */
package com.solvolix.sdk.core.utils;

public class DeviceIdCache {
    public static String deviceId;
}
