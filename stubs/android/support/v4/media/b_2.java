package android.support.v4.media;

// The shrinker's outlined StringBuilder start under its shrunken name: a() is new StringBuilder(text).
public final class b_2 {

    private b_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
