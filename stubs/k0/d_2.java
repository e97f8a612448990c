package k0;

// The shrinker's outlined StringBuilder start under its shrunken name: a() is a new StringBuilder
// holding the given parts one after another.
public final class d_2 {

    private d_2() {
    }

    public static StringBuilder a(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
