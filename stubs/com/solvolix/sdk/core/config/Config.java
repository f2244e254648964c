package com.solvolix.sdk.core.config;

/**
 * Stand-in for the ad SDK's config (not to be had here): splicing makes a full class name in the
 * SDK's package from a short one.
 */
public class Config {
    public static final String PACKAGE = "com.solvolix.sdk.";

    public static String splicing(String name) {
        return PACKAGE + name;
    }
}
