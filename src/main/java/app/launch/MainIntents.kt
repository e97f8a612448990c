package app.launch

import android.content.Context
import android.content.Intent
import com.cydador.android.core.MainTab

/** The home screen intent: DefaultIntentFactory under the name the router calls it by. */
object MainIntents {
    @JvmStatic
    fun create(context: Context, isTablet: Boolean, tab: MainTab? = null): Intent =
        DefaultIntentFactory.buildIntent(context, isTablet, tab)
}
