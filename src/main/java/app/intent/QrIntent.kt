package app.intent

import android.content.Context
import android.content.Intent
import android.os.Parcelable

/** An explicit intent for one of the app's screens with one parcelable extra. */
object QrIntent {
    fun create(context: Context, screen: Class<*>, key: String, value: Parcelable): Intent =
        Intent(context, screen).putExtra(key, value)
}
