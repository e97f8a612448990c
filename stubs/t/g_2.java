package t;

// The shrunken helper that R8 adds for an enum it stores as a plain int (the constant's ordinal
// plus one, so that 0 can stand for null): m() gives back the ordinal.
public final class g_2 {

    private g_2() {
    }

    public static int m(int value) {
        return value - 1;
    }
}
