package joinpadoq

import android.util.Log
import androidx.lifecycle.Observer

/** Logs that the signed-in user's e-mail was read (never the address itself). */
object EmailChangeLogger : Observer<String?> {
    override fun onChanged(email: String?) {
        Log.d("JoinCydador", if (email == null) "no e-mail" else "e-mail read")
    }
}
