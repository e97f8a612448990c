package postdetails

import android.app.Activity

/** What the post details screen hands the event part (eventinfo.EventInfoFragment) to answer through. */
class EventInfoListener(val activity: Activity)
