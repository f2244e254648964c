/*
 * Implements ResDownloadService with no members of its own.
 */
package com.ai.aibrowser;

public class ResDownloadServiceImpl implements ResDownloadService {
}
