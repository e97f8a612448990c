/*
 * An immutable pair of int coordinates with value equality.
 */
package app.pattern;

public class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPoint)) return false;
        IntPoint ip = (IntPoint) o;
        return x == ip.x && y == ip.y;
    }

    @Override
    public final int hashCode() {
        // XOR gives mirrored points the same hash: (1,2) and (2,1) both hash to 3, while equals
        // still tells them apart.
        return x ^ y;
    }

    @Override
    public final String toString() {
        // A point with x 3 and y 4 prints as 3(4).
        return x + "(" + y + ")";
    }
}
