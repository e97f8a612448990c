// Opens ZXing's package-private Data Matrix look-ahead test to the shrunken e.l_2.z.
package com.google.zxing.datamatrix.encoder;

public final class LookAhead {
    private LookAhead() {}

    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(msg, startpos, currentMode);
    }
}
