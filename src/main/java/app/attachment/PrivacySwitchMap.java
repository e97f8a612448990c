/*
 * Gives each Visibility constant a number through its ordinal: PRIVATE 1, PUBLIC 2, SECRET 3; any
 * other constant reads 0.
 */
package app.attachment;

import app.model14.Visibility;

public final /* synthetic */ class PrivacySwitchMap {
    public static final /* synthetic */ int[] visibilityOrdinals;

    static {
        visibilityOrdinals = new int[Visibility.values().length];
        visibilityOrdinals[Visibility.PRIVATE.ordinal()] = 1;
        visibilityOrdinals[Visibility.PUBLIC.ordinal()] = 2;
        visibilityOrdinals[Visibility.SECRET.ordinal()] = 3;
    }
}
