package com.ai.aibrowser;

/**
 * The resource-bundle download service, registered under "/resdownload/bundle".
 */
public interface ResDownloadService {
}
