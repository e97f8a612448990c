/*
 * Base for building an Intent from a deep link path; an implementation may return null instead of
 * an Intent.
 */
package app.deeplinks

import android.content.Context
import android.content.Intent

abstract class IntentFactory {
    abstract fun createIntent(context: Context, deepLinkPath: String): Intent?
}
