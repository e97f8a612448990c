// androidx.core's OnApplyWindowInsetsListener with its method under a shrunken name.
package l0

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface l_2 : OnApplyWindowInsetsListener {
    /** onApplyWindowInsets */
    fun a(view: View, insets: a0_2): a0_2

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = a(v, a0_2(insets))
}
