/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served in a
 * usable version. Only the members the app calls; no network: no adapters are reported.
 */
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    /**
     * Google's SDK fills this map with each mediation adapter's status.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
