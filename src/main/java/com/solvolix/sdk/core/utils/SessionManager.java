/*
 * Lazily created singleton whose sessionId is a random UUID fixed when the instance is made, so it
 * stays the same until the process ends.
 */
package com.solvolix.sdk.core.utils;

import java.util.UUID;

/**
 * One session id for the life of the process.
 */
public class SessionManager {
    public static SessionManager instance;
    public final String sessionId = UUID.randomUUID().toString();

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
