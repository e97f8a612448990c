package com.cydador.android.ui.cydador.settings

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One row of the profile edit screen (ProfileEditBinding); its content comes from its layout.
 */
class CydadorSettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs)
