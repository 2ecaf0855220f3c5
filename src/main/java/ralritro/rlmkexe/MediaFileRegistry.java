package ralritro.rlmkexe;

import java.util.HashMap;

import outside.trigger.core.StringDecoder;

public class MediaFileRegistry {
    /**
     * Keyed by extension; a second register call with the same extension replaces the earlier
     * MediaFileType.
     */
    public static final HashMap<String, MediaFileType> fileTypesByExt = new HashMap();
    /**
     * Keyed by MIME type; when two entries share a MIME type the later call wins, e.g. registering
     * "m" with code 11 and then with code 12 leaves "m" mapped to 12.
     */
    public static final HashMap<String, Integer> codesByName = new HashMap();
    /**
     * Holds extensions rather than MIME types, since it is built from the keys of fileTypesByExt.
     */
    public static String mimeTypeList;

    /**
     * Value for one extension; both fields are public and non-final, so a change made through a
     * reference alters the entry already stored in the map.
     */
    public static class MediaFileType {
        public int code;
        public String mimeType;

        public MediaFileType(int code, String mimeType) {
            this.code = code;
            this.mimeType = mimeType;
        }
    }

    private String buildDoubledName() {
        simpleNameDoubled();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private void warmUp() {
        String tag = getTagLabel();
        for (int i = 0; i < 26; i++) {
        }
    }

    private String buildDoubledLabel() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    static {
        // Entries are added in code order. Several codes appear in more than one call (11 three
        // times; 23, 24 and 31 twice each). A repeated code is allowed; only a repeated extension
        // or MIME type overwrites an earlier entry.
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 1, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 3, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 4, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 5, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 6, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 7, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 11, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 11, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 11, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 12, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 13, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 21, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 22, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 23, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 23, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 24, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 24, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 25, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 31, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 31, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 32, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 33, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 34, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 35, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 41, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 42, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        register(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 43, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        // Comma-separated list of all registered keys
        StringBuilder sb = new StringBuilder();
        // HashMap iteration order is unspecified, so the joined order need not match registration
        // order.
        for (String format : fileTypesByExt.keySet()) {
            // The comma goes before every key but the first, so keys a, b and c give "a,b,c" and
            // an empty map gives "".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(format);
        }
        mimeTypeList = sb.toString();
    }

    public String getTagLabel() {
        String name = buildDoubledLabel();
        name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    // Maps the extension to its type and the MIME type back to its code
    public static void register(String extension, int code, String mimeType) {
        // Both puts happen together, so each extension's MIME type also gets a code entry, unless
        // a later call with the same MIME type replaced it.
        fileTypesByExt.put(extension, new MediaFileType(code, mimeType));
        codesByName.put(mimeType, Integer.valueOf(code));
    }
}
