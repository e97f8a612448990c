package viewext

import android.view.View
import views.show as showView

/** views' show under the name the payment request's info fragment calls it by. */
fun View.show() = showView()
