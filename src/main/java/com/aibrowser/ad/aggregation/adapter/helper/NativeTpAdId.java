/*
 * Names the native-ad placement for the main query screen as a string constant.
 */
package com.aibrowser.ad.aggregation.adapter.helper;

/**
 * Native ad placements.
 */
public class NativeTpAdId {
    public static final String MAIN_QUERY = "main_query";
}
