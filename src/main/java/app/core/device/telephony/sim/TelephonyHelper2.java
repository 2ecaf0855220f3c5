/*
 * Each per-slot read turns a refusal or a missing SIM into an empty string. Subclasses get
 * reflection and getprop helpers for vendor dual-SIM managers. The constructor fixes the
 * TelephonyManager that every read goes through, and the subscriber and operator reads first map
 * the slot to its active subscription (forSlot).
 */
package app.core.device.telephony.sim;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.ShellUtils;

// The dual-SIM base that VendorDualSimHelper extends: each slot's device id, subscriber id and SIM
// operator from the platform TelephonyManager (empty where the platform refuses them), reflection
// helpers for vendor managers, and a system property read.
public class TelephonyHelper2 {
    /**
     * The API level, read once at construction, for subclasses to branch on.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public final Context context;
    public final TelephonyManager telephonyManager;

    public TelephonyHelper2(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getDeviceIdForSlot(int slot) {
        try {
            // The platform can throw here, for example SecurityException without phone-state
            // permission; the catch turns any failure into an empty string.
            String id = telephonyManager.getDeviceId(slot);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public String getSubscriberIdForSlot(int slot) {
        try {
            TelephonyManager manager = forSlot(slot);
            // A slot with no active SIM gives an empty string. A null from getSubscriberId is
            // returned as is, and TelephonyHelper maps it to empty.
            return manager == null ? "" : manager.getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    public String getSimOperatorForSlot(int slot) {
        try {
            TelephonyManager manager = forSlot(slot);
            return manager == null ? "" : manager.getSimOperator();
        } catch (Exception e) {
            return "";
        }
    }

    private TelephonyManager forSlot(int slot) {
        // Null when the slot has no active subscription. Otherwise createForSubscriptionId gives a
        // manager bound to that SIM, so the getters answer for that slot.
        SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slot);
        return info == null ? null : telephonyManager.createForSubscriptionId(info.getSubscriptionId());
    }

    public Object invokeMethodOnInstance(Object target, String name, Object[] args, Class<?>[] types)
            throws DualSimMatchException {
        return invokeMethod(target.getClass(), target, name, args, types);
    }

    public Object invokeMethod(Class<?> cls, Object target, String name, Object[] args, Class<?>[] types)
            throws DualSimMatchException {
        try {
            // getMethod finds only public methods, inherited ones included, and types must match
            // the declared parameter types exactly.
            return cls.getMethod(name, types).invoke(target, args);
        } catch (Exception e) {
            // Every failure arrives wrapped, from a missing method to an exception thrown by the
            // invoked method itself.
            throw new DualSimMatchException(e);
        }
    }

    // The value of a system property, as the getprop command prints it
    public String readSystemProperty(String property) {
        // Runs the command without root and returns its standard output.
        return ShellUtils.execCmd("getprop " + property, false).successMsg;
    }

    public static class DualSimMatchException extends Exception {
        public DualSimMatchException(Throwable cause) {
            super(cause);
        }
    }
}
