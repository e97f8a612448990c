package eventinfo

import androidx.fragment.app.Fragment
import postdetails.EventInfoListener

/**
 * The event part of the post details screen (its container, under the post), opened with the post as
 * "POST_MODEL". The screen sets [listener] when it places the fragment.
 */
class EventInfoFragment : Fragment() {
    var listener: EventInfoListener? = null
}
