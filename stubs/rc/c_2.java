// ZXing's Data Matrix EncoderContext under its shrunken name (ZXing keeps it package-private, so
// its state is held here): a is the message, e the codewords, f the position, g the newly signalled
// encodation (-1 for none), h the symbol chosen for the codeword count.
package rc;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class c_2 {
    public final String a;
    public final StringBuilder e;
    public int f;
    public int g = -1;
    public Symbol h;

    public c_2(String message) {
        a = message;
        e = new StringBuilder(message.length());
    }

    /** getCodewordCount */
    public int a() { return e.length(); }

    /** getCurrentChar */
    public char b() { return a.charAt(f); }

    /** hasMoreCharacters */
    public boolean d() { return f < a.length(); }

    /** updateSymbolInfo(len): picks the smallest symbol holding len codewords once the current one is too small */
    public void f(int len) {
        if (h == null || len > h.b) {
            SymbolInfo info = SymbolInfo.lookup(len, SymbolShapeHint.FORCE_NONE, null, null, true);
            h = new Symbol(info);
        }
    }

    /** ZXing's SymbolInfo with its data capacity as b. */
    public static final class Symbol {
        public final SymbolInfo info;
        public final int b;

        public Symbol(SymbolInfo info) {
            this.info = info;
            this.b = info.getDataCapacity();
        }
    }
}
