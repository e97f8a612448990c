package app.tags

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.cydador.android.core.ui.views.tags.TagsAdapter

class DrawableTouchListener(

  private val adapter: TagsAdapter<*>,

  private val action: TagSubmitAction

): View.OnTouchListener {

  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    // Only a finished tap while input is disabled counts; drawable index 2 is the right-hand one.
    if (event.action == MotionEvent.ACTION_UP && !adapter.inputEnabled) {
      val view = v as EditText

      // tap on the end drawable, measured from the end padding
      if (event.x >= (view.width - (view.paddingEnd +
          view.compoundDrawablePadding + view.compoundDrawables[2].intrinsicWidth))) {
        action.submit()
        return true
      }

      // tap on the end drawable, measured from the right padding
      if (event.x >= (view.width - (view.paddingRight +
          view.compoundDrawablePadding + view.compoundDrawables[2].intrinsicWidth))) {
        action.submit()
        return true
      }
    }
    return false
  }

}
