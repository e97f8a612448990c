// RxBinding's textChanges() under a readable second name, as the shrunken Observable (cx.p_2) its
// caller maps and subscribes with the shrunken operator names; hands on to it.
package e

import android.widget.TextView
import com.jakewharton.rxbinding3.widget.textChanges

fun TextView.getTextChanges(): cx.p_2<CharSequence> = cx.p_2.of(textChanges())
