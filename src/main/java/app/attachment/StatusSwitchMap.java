/*
 * Maps the PaymentStatus constants CREATED, SUCCEEDED and FAILED to 1, 2 and 3 by ordinal; any
 * other constant of the enum reads the default 0.
 */
package app.attachment;

import app.status2.PaymentStatus;

public final /* synthetic */ class StatusSwitchMap {
    public static final /* synthetic */ int[] paymentStatusOrdinals;

    static {
        paymentStatusOrdinals = new int[PaymentStatus.values().length];
        paymentStatusOrdinals[PaymentStatus.CREATED.ordinal()] = 1;
        paymentStatusOrdinals[PaymentStatus.SUCCEEDED.ordinal()] = 2;
        paymentStatusOrdinals[PaymentStatus.FAILED.ordinal()] = 3;
    }
}
