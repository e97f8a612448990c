package dw;

// Stands in for the queue library's Pow2 helper under a readable class name: h() is
// roundToPowerOfTwo(), handing on to RxJava 2's own copy.
public final class Pow2 {

    private Pow2() {
    }

    public static int h(int value) {
        return io.reactivex.internal.util.Pow2.roundToPowerOfTwo(value);
    }
}
