/*
 * Maps each IncomeBracket constant, through its ordinal, to a number from 1 for the lowest band to
 * 6 for the highest, following ascending income order.
 */
package app.attachment;

import app.status2.IncomeBracket;

public final /* synthetic */ class IncomeBandSwitchMap {
    public static final /* synthetic */ int[] incomeBracketOrdinals;

    static {
        // Unlisted constants stay 0, the array's default.
        incomeBracketOrdinals = new int[IncomeBracket.values().length];
        incomeBracketOrdinals[IncomeBracket.INCOME_UNDER_18K_EURO.ordinal()] = 1;
        incomeBracketOrdinals[IncomeBracket.INCOME_18K_30K_EURO.ordinal()] = 2;
        incomeBracketOrdinals[IncomeBracket.INCOME_30K_50K_EURO.ordinal()] = 3;
        incomeBracketOrdinals[IncomeBracket.INCOME_50K_80K_EURO.ordinal()] = 4;
        incomeBracketOrdinals[IncomeBracket.INCOME_80K_120K_EURO.ordinal()] = 5;
        incomeBracketOrdinals[IncomeBracket.INCOME_OVER_120K_EURO.ordinal()] = 6;
    }
}
