package com.ai.aibrowser;

/**
 * The app's callback for OkHttp calls.
 */
public interface HttpCallback extends okhttp3.Callback {
}
