/*
 * Holds a label as either literal text or a string resource, with resId -1 meaning unset.
 */
package app.ui.drawer

import androidx.annotation.StringRes

class LabelSpec {
    var text: CharSequence? = null

    @StringRes
    var resId: Int = -1

    constructor(text: CharSequence) {
        this.text = text
    }

    constructor(@StringRes resId: Int) {
        this.resId = resId
    }
}
