package binding

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.s_2
import linkify.LinkifyUtils

/**
 * Binds the view's text both ways to a view model's text, calling afterUpdate after each edit:
 * LinkifyUtils.bindText as an extension of the view.
 */
fun TextView.bindText(owner: LifecycleOwner, text: s_2<String>, afterUpdate: (String) -> Unit) =
    LinkifyUtils.bindText(this, owner, text, afterUpdate)
