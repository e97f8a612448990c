package app.model6

import android.content.Context
import android.content.Intent

/** Intents for the app's own screens, by launch action, kept to this app's package. */
object IntentUtils {
    @JvmStatic
    fun create(action: String, context: Context): Intent = Intent(action).setPackage(context.packageName)

    @JvmStatic
    fun createIntent(action: String, context: Context): Intent = create(action, context)
}

/** An intent for the app's own screen by action, with two string extras. */
object IntentFactory {
    @JvmStatic
    fun create(action: String, context: Context, key1: String, value1: String?, key2: String, value2: String?): Intent =
        build(action, context, key1, value1, key2, value2)
}

/** IntentFactory, under the name the post card's author link calls it by. */
typealias IntentBuilder = IntentFactory

/** An intent for the app's own screen by action, with two string extras. */
fun build(action: String, context: Context, key1: String, value1: String?, key2: String, value2: String?): Intent =
    IntentUtils.create(action, context).putExtra(key1, value1).putExtra(key2, value2)
