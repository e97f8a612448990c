// An arithmetic helper that the shrunken build keeps under this name: the sum of four ints.
package androidx.appcompat.widget;

public final class e_2 {
    private e_2() {}

    public static int a(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
