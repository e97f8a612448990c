package sz;

// OkHttp's internal Util under its shrunken name: c() is checkOffsetAndCount, handed on to OkHttp.
public final class c_2 {

    private c_2() {
    }

    public static void c(long arrayLength, long offset, long count) {
        okhttp3.internal.Util.checkOffsetAndCount(arrayLength, offset, count);
    }
}
