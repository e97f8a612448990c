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

    public static c_2 b(org.threeten.bp.LocalDateTime startInclusive, org.threeten.bp.LocalDateTime endExclusive) {
        return new c_2(Duration.between(startInclusive, endExclusive));
    }

    public long t() {
        return value.toHours();
    }

    public long v() {
        return value.toMinutes();
    }
}
