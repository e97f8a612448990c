// The fragment library's setFragmentResult extension under a shrunken name; hands on to it.
package e

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

object p_2 {
    /** setFragmentResult(fragment, requestKey, result) */
    @JvmStatic
    fun l(fragment: Fragment, requestKey: String, result: Bundle) = fragment.setFragmentResult(requestKey, result)
}
