/*
 * Lazily created singleton that returns a fixed subfolder of the cache directory of APCore's
 * context, creating it on every call.
 */
package com.solvolix.sdk.core.utils;

import com.solvolix.sdk.core.APCore;

import java.io.File;

/**
 * Where the SDK keeps the small files it fetches.
 */
public class FundReportService {
    public static FundReportService instance;

    public static synchronized FundReportService getInstance() {
        if (instance == null) {
            instance = new FundReportService();
        }
        return instance;
    }

    public File getCacheDir() {
        File dir = new File(APCore.getContext().getCacheDir(), "solvolix");
        // mkdirs returns false when the folder already exists, and that result is ignored, so
        // first and later calls behave the same.
        dir.mkdirs();
        return dir;
    }
}
