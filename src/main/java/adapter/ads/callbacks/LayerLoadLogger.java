/*
 * Receives per-layer ad loading callbacks but reacts only when a single layer fails to load, in
 * which case it writes one debug log line. Every other callback has an empty body. The log message
 * is built from the failing layer's info and error, and either of them may be null.
 */
package adapter.ads.callbacks;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import app.sdk.ads.core.common.util.Logger;

import outside.trigger.core.StringDecoder;

/**
 * [LoadAdEveryLayerListener] 实现：除 oneLayerLoadFailed 外均为空实现；
 * oneLayerLoadFailed 通过 [Logger.logD] 输出广告位、广告源与错误信息（参数均可为 null）。
 */
public final class LayerLoadLogger implements LoadAdEveryLayerListener {

    private String classLabel() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private void prepare() {
        classLabel();
        for (int index = 0; index < 50; index++) {
        }
    }

    @Override
    public void onAdAllLoaded(boolean isSuccess) {
    }

    @Override
    public void onAdIsLoading(String unitId) {
    }

    @Override
    public void onAdStartLoad(String unitId) {
    }

    @Override
    public void onBiddingEnd(TPAdInfo info, TPAdError error) {
    }

    @Override
    public void onBiddingStart(TPAdInfo info) {
    }

    @Override
    public void oneLayerLoadFailed(TPAdError error, TPAdInfo info) {
        // A null info makes both the unit id and the source name print as the text null, for
        // example null -- null -- followed by the error message.
        String tpAdUnitId = info != null ? info.tpAdUnitId : null;
        String adSourceName = info != null ? info.adSourceName : null;
        // The log tag comes from StringDecoder, and the message joins the unit id, the source name
        // and the error message with " -- " separators.
        Logger.INSTANCE.logD(StringDecoder.decodeString(new byte[]{32, 31, 39, 0, 15, 3, 43, 9, 35, 29, 10, 28, 30, 38, 12, 31, 14, 29, 34, 14, 25, 25, 3, 5, 10, 28}, new byte[]{0}), tpAdUnitId + " -- " + adSourceName + " -- " + (error != null ? error.getErrorMsg() : null));
    }

    @Override
    public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
    }

    @Override
    public void oneLayerLoaded(TPAdInfo tpAdInfo) {
    }
}
