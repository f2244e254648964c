/*
 * Callback pair that reports either the loaded file or a failure message.
 */
package com.solvolix.sdk.core.utils;

import java.io.File;

public interface SmallFileLoadListener {
    void success(File file);

    void failed(String message);
}
