package com.solvolix.sdk.core.others;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here): why a load or show failed.
 */
public class APAdError {
    public final int code;
    public final String msg;

    public APAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
