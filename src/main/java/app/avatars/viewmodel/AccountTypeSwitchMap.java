/*
 * Numbers the IdentityType constants by ordinal, CYDADOR as 1, PERSONA as 2 and ACCOUNT as 3;
 * constants not listed keep the default 0.
 */
package app.avatars.viewmodel;

import com.cydador.android.core.IdentityType;

public final /* synthetic */ class AccountTypeSwitchMap {
    public static final /* synthetic */ int[] identityTypeOrdinals;

    static {
        identityTypeOrdinals = new int[IdentityType.values().length];
        identityTypeOrdinals[IdentityType.CYDADOR.ordinal()] = 1;
        identityTypeOrdinals[IdentityType.PERSONA.ordinal()] = 2;
        identityTypeOrdinals[IdentityType.ACCOUNT.ordinal()] = 3;
    }
}
