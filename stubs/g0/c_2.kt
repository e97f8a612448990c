// AndroidX's HandlerCompat under its shrunken name: a() is createAsync(looper). Hands on to androidx.core.
package g0

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object c_2 {
    @JvmStatic
    fun a(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
