package android.support.v4.media;

// The shrunken helper that the generated DAOs call to start a query's text: a() is
// new StringBuilder(text).
public final class b_2 {

    private b_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
