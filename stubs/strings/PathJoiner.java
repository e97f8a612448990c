// A compiler-synthesized string helper under the name the code calls it by: appends the two parts
// to the builder and returns its text.
package strings;

public final class PathJoiner {
    private PathJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
