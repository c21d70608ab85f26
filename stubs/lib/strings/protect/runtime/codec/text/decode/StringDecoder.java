package strings.protect.runtime.codec.text.decode;

/**
 * Stand-in for the protector's string decoder, which is not served. The hidden strings stay
 * hidden: it decodes nothing and returns an empty string, so the texts come from the backend's
 * language data.
 */
public final class StringDecoder {
    public static String decode(String cipherText, String key) {
        return "";
    }
}
