package text;

public final class TextUtil {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
