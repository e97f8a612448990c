package m00;

import org.threeten.bp.Duration;

// threetenbp's Duration under its shrunken name. Duration is final, so this holds one: b() is
// between(), i its seconds, t() toHours() and v() toMinutes().
public final class c_2 {

    public final Duration value;

    public final long i;

    c_2(Duration value) {
        this.value = value;
        this.i = value.getSeconds();
    }

    public static c_2 b(f_2 startInclusive, f_2 endExclusive) {
        return new c_2(Duration.between(startInclusive.value, endExclusive.value));
    }

    public long t() {
        return value.toHours();
    }

    public long v() {
        return value.toMinutes();
    }
}
