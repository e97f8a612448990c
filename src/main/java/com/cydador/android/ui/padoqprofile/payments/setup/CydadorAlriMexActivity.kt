package com.cydador.android.ui.padoqprofile.payments.setup

import com.cydador.android.ui.alrimex.AlriMexActivity

/**
 * A padoq's payments set-up: the treasurer's payment account and wallet, into which the padoq's
 * payments go, set up as on the user's own payments set-up screen. The padoq's wallet settings
 * and the payments onboarding open it with the padoq's PALETTE.
 */
class CydadorAlriMexActivity : AlriMexActivity()
