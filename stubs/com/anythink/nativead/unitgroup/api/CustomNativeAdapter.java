package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.CustomAdapter;

/**
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): a native-ad adapter; its load hands a CustomNativeAd
 * to the load listener.
 */
public abstract class CustomNativeAdapter extends CustomAdapter {
}
