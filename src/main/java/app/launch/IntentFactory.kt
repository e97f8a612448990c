/*
 * Contract for building the entry intent; tab defaults to null, which adds no tab extra.
 */
package app.launch

import android.content.Context
import android.content.Intent
import com.cydador.android.core.MainTab

interface IntentFactory {
    fun buildIntent(context: Context, isTablet: Boolean, tab: MainTab? = null): Intent
}
