package app.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a scanned or tapped link leads: the link itself and, when there is one, its image. The
 * scanner hands it to the form screen as an intent extra.
 */
@Parcelize
class PostDestination(val url: String, val imageUrl: String? = null) : Parcelable
