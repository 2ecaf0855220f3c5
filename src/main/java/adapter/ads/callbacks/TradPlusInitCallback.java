/*
 * Adapts the TradPlus init listener so that a successful SDK initialization reports the time value
 * given at construction to AdManager.
 */
package adapter.ads.callbacks;

import com.tradplus.ads.open.TradPlusSdk;

import mediation.provider.impl.AdManager;

/**
 * [TradPlusSdk.TradPlusInitListener] 适配器：初始化成功时把保存的时间值交给 [AdManager.reportInit] 上报。
 */
public final class TradPlusInitCallback implements TradPlusSdk.TradPlusInitListener {

    /**
     * Supplied by the creator and passed unchanged to reportInit on success. It is final, so each
     * callback instance reports a single fixed value.
     */
    public final long startTimeMillis;

    public TradPlusInitCallback(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void onInitSuccess() {
        AdManager.Companion.reportInit(this.startTimeMillis);
    }

    public void release() {
        for (int index = 0; index < 77; index++) {
        }
    }

    private void flushQueue() {
        for (int index = 0; index < 91; index++) {
        }
    }

    public void idle() {
        for (int index = 0; index < 74; index++) {
        }
    }

    private void warmUp() {
        for (int index = 0; index < 15; index++) {
        }
    }

    /**
     * Returns the simple class name repeated twice, or an empty string when the simple name is
     * empty.
     */
    public String describeClassName() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }
}
