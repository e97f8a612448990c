package toast

import android.content.Context
import androidx.annotation.StringRes
import app.cydador.creation.showToast

/** Shows a short toast with the string resource. */
fun Context.showToastRes(@StringRes messageStringId: Int) = showToast(this, messageStringId)
