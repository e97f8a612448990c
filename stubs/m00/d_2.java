package m00;

import org.threeten.bp.Instant;

// threetenbp's Instant under its shrunken name. Instant is final, so this holds one: G() is
// ofEpochMilli() and O() toEpochMilli().
public final class d_2 {

    public final Instant value;

    d_2(Instant value) {
        this.value = value;
    }

    public static d_2 G(long epochMilli) {
        return new d_2(Instant.ofEpochMilli(epochMilli));
    }

    public long O() {
        return value.toEpochMilli();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && value.equals(((d_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
