package format

import android.content.Context

/** The comments' date formatter as the post details screen hands it to the comments view model (context, style). */
class DateFormatter(val context: Context, val style: Int)
