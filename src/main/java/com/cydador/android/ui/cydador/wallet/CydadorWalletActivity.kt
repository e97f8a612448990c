package com.cydador.android.ui.cydador.wallet

/** The tile menu's name for the padoq wallet screen (it reads the padoq from CYDADOR_MODEL). */
typealias CydadorWalletActivity = com.cydador.android.ui.cydador.wallet.settings.CydadorWalletSettingsActivity
