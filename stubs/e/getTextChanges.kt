// RxBinding's textChanges() under a readable second name; hands on to it.
package e

import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.textChanges

fun TextView.getTextChanges(): InitialValueObservable<CharSequence> = textChanges()
