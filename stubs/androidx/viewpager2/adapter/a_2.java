// A string helper that the shrunken build keeps under this name: the prefix followed by the value.
package androidx.viewpager2.adapter;

public final class a_2 {
    private a_2() {}

    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
