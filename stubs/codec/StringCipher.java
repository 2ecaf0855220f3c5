/*
 * Stand-in for the string cipher behind outside.trigger.core.StringDecoder, which is not in the
 * first commit. It decodes nothing: it gives back the data's bytes written as hex digits, so equal
 * inputs give equal strings and empty data gives an empty string. The key is not used.
 */
package codec;

public final class StringCipher {
    public String decode(byte[] data, byte[] key) {
        StringBuilder out = new StringBuilder(data.length * 2);
        for (byte b : data) {
            out.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return out.toString();
    }
}
