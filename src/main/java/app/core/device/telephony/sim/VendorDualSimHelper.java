package app.core.device.telephony.sim;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import outside.trigger.core.StringDecoder;

public class VendorDualSimHelper extends TelephonyHelper2 {
    public static final String nameProperty = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String nameValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});

    public static final String featureProperty = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String featureValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});

    public static final String versionProperty = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String versionMarker = StringDecoder.decodeString(new byte[]{}, new byte[]{});

    public static final String buildProperty = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String buildValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String modelProperty = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String sysProperty = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String sysValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});

    // Vendor telephony manager obtained by reflection; used below API 21
    public Object systemManager = createSystemManager();
    public static VendorDualSimHelper instance;

    public VendorDualSimHelper(Context context) {
        super(context);
    }

    private String getTag() {
        String tag = this.getClass().getSimpleName();
        if(tag.isEmpty()) return tag;
        else return tag+tag;
    }

    private void touchClassTag() {
        getClassTag();
        for (int i = 0; i < 24; i++) {}
    }

    public String getClassTag() {
        String tag = this.getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        else return tag + tag;
    }

    public String getDoubledName() {
        getTag();
        String tag = this.getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        else return tag + tag;
    }

    public void touchDoubledName() {
        for (int i = 0; i < 10; i++) {}
        getDoubledName();
    }

    public void spin() {
        for (int i = 0; i < 89; i++) {}
    }

    public static VendorDualSimHelper getInstance(Context context) {
        if (instance != null) return instance;
        instance = new VendorDualSimHelper(context);
        return instance;
    }

    @Override
    public String getDeviceIdForSlot(int slot) {
        if(sdkVersion >= Build.VERSION_CODES.Q) {
            return "";
        }
        if(sdkVersion < Build.VERSION_CODES.Q && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            return super.getDeviceIdForSlot(slot);
        }

        if(null != systemManager) {
            try {
                String ret = (String) invokeMethodOnInstance(systemManager, StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                        new Object[]{slot}, new Class[]{int.class});
                if(TextUtils.isEmpty(ret)) {
                    return super.getDeviceIdForSlot(slot);
                } else {
                    return ret;
                }
            } catch(DualSimMatchException e) {
                return super.getDeviceIdForSlot(slot);
            }
        } else {
            return super.getDeviceIdForSlot(slot);
        }
    }

    @Override
    public String getSubscriberIdForSlot(int slot) {
        try {
            if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                return super.getSubscriberIdForSlot(slot);
            }


            if(null != systemManager) {
                String ret = (String) invokeMethodOnInstance(systemManager,
                        StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                        new Object[]{slot}, new Class[]{int.class});
                if(TextUtils.isEmpty(ret)) {
                    return super.getSubscriberIdForSlot(slot);
                } else {
                    return ret;
                }
            } else {
                return super.getSubscriberIdForSlot(slot);
            }
        } catch(Exception e) {
            e.printStackTrace();
            Log.d(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return null;
    }

    @Override
    public String getSimOperatorForSlot(int slot) {
        if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) return super.getSimOperatorForSlot(slot);
        try {
            if(null != systemManager) {
                String ret = (String) invokeMethodOnInstance(systemManager,
                        StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                        new Object[]{slot}, new Class[]{int.class});
                if (TextUtils.isEmpty(ret)) {
                    return super.getSimOperatorForSlot(slot);
                } else {
                    return ret;
                }
            } else {
                return super.getSimOperatorForSlot(slot);
            }
        } catch(DualSimMatchException e) {
            return super.getSimOperatorForSlot(slot);
        }
    }

    public Object createSystemManager() {
        try {
            Class<?> classTTM = Class.forName(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            return invokeMethod(classTTM, null, StringDecoder.decodeString(new byte[]{}, new byte[]{}), null, null);
        } catch(Exception e) {
            return null;
        }
    }

    public final boolean checkSimTypeA(Context context) {
        if(!StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER)) {
            Log.d(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            return false;
        }
        Throwable error;
        if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                return (Boolean) invokeMethodOnInstance(telephonyManager, StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                        null, null);
            } catch(DualSimMatchException e) {
                error = e;
            }
        } else {
            try {
                String ret = readSystemProperty(nameProperty);
                return !TextUtils.isEmpty(ret) && ret.equals(nameValue);
            } catch(Exception e) {
                error = e;
            }
        }
        error.printStackTrace();
        return false;
    }

    public final boolean checkSimTypeB(Context context) {
        String valuePrefix = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        String manufacture = Build.MANUFACTURER;
        manufacture = manufacture.toLowerCase(Locale.ENGLISH);
        if(!StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(manufacture)) {
            return false;
        }

        boolean isDualSim = false;

        try {
            if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                isDualSim = (Boolean) invokeMethodOnInstance(telephonyManager, StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                        null, null);
            } else {
                String ret = readSystemProperty(buildProperty);
                Log.d(StringDecoder.decodeString(new byte[]{}, new byte[]{}), valuePrefix+ret);
                if(TextUtils.isEmpty(ret)) {
                    isDualSim = false;
                } else {
                    if(ret.equals(buildValue)) isDualSim = true;
                }
            }

        }catch(Exception e) {
            e.printStackTrace();
        }
        return isDualSim;
    }

    public final boolean checkSimTypeC() {
        String manufacture = Build.MANUFACTURER;
        manufacture = manufacture.toLowerCase(Locale.ENGLISH);
        if(!StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(manufacture)) {
            Log.d(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            String ret = readSystemProperty(featureProperty);
            if(TextUtils.isEmpty(ret)) {
                return false;
            } else {
                if(ret.equals(featureValue)) return true;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean checkSimTypeD(Context context) {
        boolean isDualSim = false;
        String indexPrefix = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        String valuePrefix = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        String manufacture = Build.MANUFACTURER;
        manufacture = manufacture.toLowerCase(Locale.ENGLISH);
        if(!StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(manufacture)) {
            Log.d(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                isDualSim = (Boolean) invokeMethodOnInstance(telephonyManager, StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                        null, null);
            } else {
                String ret = readSystemProperty(versionProperty);
                Log.d(StringDecoder.decodeString(new byte[]{}, new byte[]{}), valuePrefix+ret);
                if(TextUtils.isEmpty(ret)) {
                    isDualSim = false;
                } else {
                    ret = ret.toLowerCase();
                    int index = ret.indexOf(versionMarker);
                    if(index >= 0) {
                        Log.d(StringDecoder.decodeString(new byte[]{}, new byte[]{}), indexPrefix+index);
                        isDualSim = true;
                    }
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        return isDualSim;
    }

    // Tries each vendor-specific check in turn and logs which one matched
    public boolean detectDualSim(Context context) {
        String tag;
        String msg;
        if (checkSimTypeB(context)) {
            tag = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (checkSimTypeC()) {
            tag = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (checkSimTypeE()) {
            tag = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (checkSimTypeF()) {
            tag = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (checkSimTypeA(context)) {
            tag = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            if (!checkSimTypeD(context)) return false;
            tag = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        Log.d(tag, msg);
        return true;
    }

    public final boolean checkSimTypeE() {
        String manufacture = Build.MANUFACTURER;
        if(!StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(manufacture)) return false;

        try {
            String ret = readSystemProperty(modelProperty);
            if(TextUtils.isEmpty(ret)) {
                return false;
            } else {
                return StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(ret)
                        || StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(ret)
                        || StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(ret);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean checkSimTypeF() {
        String manufacture = Build.MANUFACTURER;
        manufacture = manufacture.toLowerCase(Locale.ENGLISH);
        if(!StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(manufacture)) return false;

        try {
            String ret = readSystemProperty(sysProperty);
            if(TextUtils.isEmpty(ret)) return false;
            return sysValue.equals(ret);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
