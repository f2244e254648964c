/*
 * Holds the placement id of a loaded ad, which never changes.
 */
package com.ai.aibrowser;

/**
 * A loaded ad of a placement.
 */
public class AdObject {
    public final String adId;

    public AdObject(String adId) {
        this.adId = adId;
    }
}
