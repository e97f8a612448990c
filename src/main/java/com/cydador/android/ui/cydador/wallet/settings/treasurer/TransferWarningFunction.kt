/*
 * Wraps the activity's showTransferWarning as a MemberModel-to-Unit function that calls that bound
 * method.
 */
package com.cydador.android.ui.cydador.wallet.settings.treasurer

import com.cydador.android.core.model.persona.MemberModel

class TransferWarningFunction(activity: TransferTreasurerActivity) :
    Function1<@ParameterName("item") MemberModel, Unit> by activity::showTransferWarning
