package requiredinfo2

import android.content.Context
import android.content.Intent
import android.os.Parcelable

/** An explicit intent for one of the app's screens, carrying one Parcelable extra. */
object IntentFactory {
    @JvmStatic
    fun create(context: Context, screen: Class<*>, key: String, value: Parcelable?): Intent =
        Intent(context, screen).putExtra(key, value)
}
