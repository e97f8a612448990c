/*
 * IntentFactory that never builds an Intent: createIntent returns null for every context and path.
 */
package app.deeplinks

import android.content.Context
import android.content.Intent

class NullIntentFactory : IntentFactory() {
    override fun createIntent(context: Context, deepLinkPath: String): Intent? = null
}
