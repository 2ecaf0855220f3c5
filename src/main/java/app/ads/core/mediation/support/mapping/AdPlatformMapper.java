/*
 * Maps ad-network identifiers to AdPlatform constants. There are two routes: fromKey takes an
 * encoded key string, and fromAdInfo takes the adNetworkId field of a TradPlus TPAdInfo. Both use
 * the same scheme. The string's hashCode picks one candidate branch, an equals check against a
 * string produced by StringDecoder.decodeString confirms the match, and any miss, null or
 * unmatched hash ends at AdPlatform.n. The surrounding pause and simple-name helpers hold no state
 * of their own and do not change the returned platform.
 */
package app.ads.core.mediation.support.mapping;

import com.tradplus.ads.base.bean.TPAdInfo;

import model.ads.core.types.platform.AdPlatform;

import app.sdk.ads.core.common.util.Logger;
import outside.trigger.core.StringDecoder;

/**
 * Final class with a private constructor, so INSTANCE is the only object that exists. It holds no
 * mutable fields, so calls through the shared INSTANCE carry nothing over from one call to the
 * next.
 */
public final class AdPlatformMapper {
    public static final AdPlatformMapper INSTANCE = new AdPlatformMapper();

    private AdPlatformMapper() {
    }

    /**
     * Calls simpleNameTwice, then returns the runtime simple name concatenated with itself.
     * Because the class is final, getClass() here is always AdPlatformMapper, so the result is
     * "AdPlatformMapperAdPlatformMapper". The empty branch returns the empty name unchanged rather
     * than doubling it.
     */
    private String refreshSimpleName() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Maps an encoded key to its platform, or to {@code AdPlatform.n} when nothing matches.
     */
    public final AdPlatform fromKey(String key) {
        AdPlatform value;
        // A null key skips the switch entirely and falls to the AdPlatform.n assignment below, so
        // null never throws here.
        if (key != null) {
            pauseAndRecheck();
            // The hash only narrows the choice, since different strings can share a hash. Each
            // case therefore confirms with equals, and a failed check breaks out to the
            // AdPlatform.n fallback instead of trying other cases.
            switch (key.hashCode()) {
                case -1792466074:
                    simpleNameTwice();
                    pauseAndRecheck();
                    doubledSimpleName();
                    // The decoded string is the one key accepted for this hash. Any other string
                    // with the same hash code fails here and breaks out of the switch.
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 29, 6, 7, 29, 10, 14, 65, 13, 18, 25,
                            25, 9, 6, 10, 24, 2, 4, 25, 72, 10, 11, 15, 23, 30, 8, 20, 69, 46, 10,
                            10, 5, 15, 40, 10, 27, 7, 17, 15, 43, 3, 14, 11, 47, 3, 43, 9, 7,
                            27, 27, 11, 21}, new byte[]{0}))) {
                        refreshSimpleName();
                        break;
                    }
                    // Three cases in this switch resolve to AdPlatform.f, so several distinct keys
                    // share this platform.
                    value = AdPlatform.f;
                    refreshSimpleName();
                    pauseBriefly();
                    return value;
                case -1231191543:
                    doubledSimpleName();
                    pauseLongest();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 8, 6, 9, 8, 4, 4, 0, 5, 73, 44,
                            12, 5, 14, 13, 1, 8, 1, 32, 3, 15, 6, 15, 19, 3, 2, 8, 42,
                            11, 15, 23, 30, 8, 20}, new byte[]{0}))) {
                        pauseShort();
                        break;
                    }
                    // AdPlatform.e is also returned by the 42422333 case, so two keys map to this
                    // platform.
                    value = AdPlatform.e;
                    refreshSimpleName();
                    refreshSimpleName();
                    return value;
                case -981494273:
                    simpleNameTwice();
                    simpleNameTwice();
                    pauseShort();
                    pauseLongest();
                    pauseLongest();
                    pauseAndRecheck();
                    pauseShort();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 15, 3, 7, 2, 4, 69, 46, 10,
                            42, 5, 15, 39, 15, 14, 30, 19, 15, 31}, new byte[]{0}))) {
                        doubledSimpleName();
                        pauseBriefly();
                        break;
                    }
                    value = AdPlatform.d;
                    pauseBriefly();
                    pauseShort();
                    return value;
                case -405906720:
                    simpleNameTwice();
                    pauseLongest();
                    refreshSimpleName();
                    doubledSimpleName();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 29, 6, 7, 29, 10, 14, 65, 13, 18, 25,
                            25, 9, 6, 10, 24, 2, 4, 25, 72, 10, 11, 15, 23, 30, 8, 20, 69, 46, 10,
                            10, 5, 15, 32, 30, 3, 2, 52, 9, 31, 3, 14, 1, 56, 14, 14, 8, 9,
                            42, 11, 15, 23, 30, 8, 20}, new byte[]{0}))) {
                        pauseLongest();
                        break;
                    }
                    value = AdPlatform.f;
                    pauseLongest();
                    pauseLongest();
                    refreshSimpleName();
                    return value;
                // A third key for AdPlatform.f. As in every case, the pause and name calls before
                // the check do not affect which platform is chosen.
                case 39996265:
                    pauseAndRecheck();
                    pauseShort();
                    refreshSimpleName();
                    pauseBriefly();
                    doubledSimpleName();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 30, 6, 4, 10, 10, 14, 65, 62, 6, 4,
                            10, 10, 14, 34, 11, 3, 3, 12, 18, 2, 0, 0, 38, 14, 12, 22, 31,
                            10, 28}, new byte[]{0}))) {
                        break;
                    }
                    value = AdPlatform.f;
                    pauseLongest();
                    return value;
                case 42422333:
                    pauseLongest();
                    pauseAndRecheck();
                    pauseAndRecheck();
                    pauseShort();
                    pauseAndRecheck();
                    doubledSimpleName();
                    pauseShort();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 8, 6, 9, 8, 4, 4, 0, 5, 73, 44,
                            12, 5, 14, 13, 1, 8, 1, 44, 2, 10, 31, 26, 2, 24}, new byte[]{0}))) {
                        pauseShort();
                        pauseLongest();
                        refreshSimpleName();
                        break;
                    }
                    // Second key for AdPlatform.e, returned directly without the trailing helper
                    // calls used in other cases.
                    return AdPlatform.e;
                case 656882328:
                    pauseLongest();
                    pauseAndRecheck();
                    pauseAndRecheck();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 15, 23, 26, 1, 9, 29, 6, 0, 73, 7, 8, 2, 2,
                            14, 26, 14, 5, 3, 72, 42, 31, 30, 11, 5, 27, 15, 5, 46, 10,
                            6, 26, 25, 3, 25}, new byte[]{0}))) {
                        doubledSimpleName();
                        pauseBriefly();
                        pauseBriefly();
                        break;
                    }
                    // AdPlatform.l is reached from this case and from the 1834901769 case.
                    return AdPlatform.l;
                case 1584661087:
                    pauseBriefly();
                    doubledSimpleName();
                    pauseBriefly();
                    pauseShort();
                    simpleNameTwice();
                    refreshSimpleName();
                    doubledSimpleName();
                    pauseShort();
                    simpleNameTwice();
                    simpleNameTwice();
                    pauseShort();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 3, 14, 4, 25, 3, 12, 29, 15,
                            11, 68, 32, 15, 5, 27, 11, 0, 24, 12, 10, 38, 10, 10, 14, 11,
                            25, 15, 4, 1, 47, 3, 11, 29, 18, 14, 29}, new byte[]{0}))) {
                        pauseShort();
                        break;
                    }
                    // The only case in fromKey that yields AdPlatform.h.
                    return AdPlatform.h;
                case 1834901769:
                    refreshSimpleName();
                    if (!key.equals(StringDecoder.decodeString(new byte[]{14, 9, 6, 65, 9, 8, 5, 10, 10, 14, 65, 15, 3, 25, 67, 11, 14,
                            11, 7, 6, 30, 4, 9, 5, 65, 15, 23, 26, 1, 9, 29, 6, 0, 73,
                            43, 29, 22, 39, 0, 24, 14, 4, 32, 3, 15, 6, 15, 19, 3, 2,
                            8, 42, 11, 15, 23, 30, 8, 20}, new byte[]{0}))) {
                        pauseLongest();
                        refreshSimpleName();
                        break;
                    }
                    return AdPlatform.l;
                // A hash matching no case lands here and then takes the same AdPlatform.n path as
                // a failed equals check or a null key.
                default:
                    pauseAndRecheck();
                    break;
            }
        }
        // Single fallback point for fromKey: every break from the switch, and a null key, end
        // here.
        value = AdPlatform.n;
        pauseAndRecheck();
        return value;
    }

    /**
     * Maps the network id of the given ad info to its platform, or to {@code AdPlatform.n} when nothing matches.
     */
    public final AdPlatform fromAdInfo(TPAdInfo adInfo) {
        doubledSimpleName();
        pauseShort();
        pauseLongest();
        pauseAndRecheck();
        doubledSimpleName();
        doubledSimpleName();
        refreshSimpleName();
        pauseAndRecheck();
        pauseShort();
        simpleNameTwice();
        // Log tag passed to Logger.logD below, decoded fresh on each call to fromAdInfo.
        String tag = StringDecoder.decodeString(new byte[]{43, 15, 25, 10, 12, 6, 25, 8, 57, 10, 11}, new byte[]{0});
        refreshSimpleName();
        pauseBriefly();
        pauseBriefly();
        doubledSimpleName();
        pauseShort();
        pauseAndRecheck();
        pauseLongest();
        pauseShort();
        pauseAndRecheck();
        refreshSimpleName();
        pauseBriefly();
        // Logs both fields before mapping, null-guarded per field. With adInfo null, string
        // concatenation produces "networkId:null,adSourceName:null" rather than throwing.
        Logger.INSTANCE.logD(tag,
                "networkId:" + (adInfo != null ? adInfo.adNetworkId : null) + ",adSourceName:" + (adInfo != null ? adInfo.adSourceName : null));
        pauseAndRecheck();
        refreshSimpleName();
        // str stays null when adInfo is null, and the str != null check below then sends that case
        // straight to AdPlatform.n.
        String str = null;
        if (adInfo != null) {
            pauseAndRecheck();
            str = adInfo.adNetworkId;
        }
        AdPlatform platform;
        if (str != null) {
            refreshSimpleName();
            // Hash computed once and compared in a nested chain of inequality tests. Each level
            // peels off one candidate hash, and a matching hash still has to pass an equals check
            // against a decoded id before its platform is returned.
            int hashCode = str.hashCode();
            refreshSimpleName();
            // Hash codes tried in order: 49, 50, 57, 1692, 1575, 1576. A hash matching none of
            // them passes through every level and reaches AdPlatform.n.
            if (hashCode != 49) {
                simpleNameTwice();
                if (hashCode != 50) {
                    pauseAndRecheck();
                    refreshSimpleName();
                    simpleNameTwice();
                    simpleNameTwice();
                    if (hashCode != 57) {
                        pauseAndRecheck();
                        if (hashCode != 1692) {
                            pauseShort();
                            doubledSimpleName();
                            if (hashCode != 1575) {
                                // Reached only when the hash is not 1575. A hash of 1576 gets one
                                // more equals check, for AdPlatform.f; any other hash skips the
                                // block.
                                if (hashCode == 1576) {
                                    pauseBriefly();
                                    simpleNameTwice();
                                    doubledSimpleName();
                                    pauseBriefly();
                                    // An id with the right hash but different text fails this
                                    // check and falls out of the nested ifs to AdPlatform.n.
                                    if (str.equals(StringDecoder.decodeString(new byte[]{92, 95}, new byte[]{0}))) {
                                        return AdPlatform.f;
                                    }
                                    doubledSimpleName();
                                }
                            } else {
                                pauseBriefly();
                                simpleNameTwice();
                                doubledSimpleName();
                                pauseBriefly();
                                // Within fromAdInfo, only this branch yields AdPlatform.h.
                                if (str.equals(StringDecoder.decodeString(new byte[]{92, 94}, new byte[]{0}))) {
                                    platform = AdPlatform.h;
                                    pauseBriefly();
                                    pauseShort();
                                    return platform;
                                }
                            }
                        } else {
                            pauseShort();
                            simpleNameTwice();
                            pauseAndRecheck();
                            refreshSimpleName();
                            pauseShort();
                            // Within fromAdInfo, only this branch yields AdPlatform.k. fromKey has
                            // no path to AdPlatform.k, so this platform can only come from an ad
                            // info.
                            if (str.equals(StringDecoder.decodeString(new byte[]{88, 87}, new byte[]{0}))) {
                                return AdPlatform.k;
                            }
                            pauseAndRecheck();
                        }
                    } else {
                        doubledSimpleName();
                        refreshSimpleName();
                        pauseShort();
                        // Hash 57 branch: a confirmed match yields AdPlatform.l, the platform
                        // fromKey also returns for two of its keys.
                        if (str.equals(StringDecoder.decodeString(new byte[]{84}, new byte[]{0}))) {
                            platform = AdPlatform.l;
                            pauseAndRecheck();
                            doubledSimpleName();
                            return platform;
                        }
                        pauseBriefly();
                        simpleNameTwice();
                    }
                } else {
                    pauseAndRecheck();
                    refreshSimpleName();
                    pauseBriefly();
                    doubledSimpleName();
                    if (str.equals(StringDecoder.decodeString(new byte[]{95}, new byte[]{0}))) {
                        platform = AdPlatform.d;
                        pauseAndRecheck();
                        return platform;
                    }
                }
            } else {
                pauseShort();
                doubledSimpleName();
                pauseBriefly();
                pauseBriefly();
                pauseAndRecheck();
                pauseLongest();
                // Hash 49 branch: a confirmed match yields AdPlatform.e.
                if (str.equals(StringDecoder.decodeString(new byte[]{92}, new byte[]{0}))) {
                    return AdPlatform.e;
                }
                refreshSimpleName();
            }
        }
        // Common fallback for fromAdInfo: a null adInfo, a null adNetworkId, an unmatched hash and
        // a failed equals check all end here.
        platform = AdPlatform.n;
        refreshSimpleName();
        return platform;
    }

    /**
     * Runs an empty loop of 77 iterations, then calls doubledSimpleName. It returns nothing and
     * changes no state.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 77; i++) {
        }
        doubledSimpleName();
    }

    /**
     * Runs an empty loop of 70 iterations, then pauseLongest (a further 97 iterations), then
     * refreshSimpleName. It returns nothing and changes no state.
     */
    public void pauseAndRecheck() {
        for (int i = 0; i < 70; i++) {
        }
        pauseLongest();
        refreshSimpleName();
    }

    /**
     * Returns the simple name concatenated with itself, for example
     * "AdPlatformMapperAdPlatformMapper". An empty name is returned as it is.
     */
    public String simpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Same computation as simpleNameTwice: the runtime simple name doubled, or the empty string if
     * the name is empty.
     */
    public String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Empty loop of 75 iterations. It is the only private pause helper, so it can be called only
     * from inside this class.
     */
    private void pauseShort() {
        for (int i = 0; i < 75; i++) {
        }
    }

    /**
     * Empty loop of 97 iterations, the highest count among the pause helpers. pauseAndRecheck
     * calls it on every invocation.
     */
    public void pauseLongest() {
        for (int i = 0; i < 97; i++) {
        }
    }
}
