// The file picker library's file kind (one tab of the picker), which each tab's fragment carries as
// its FILE_TYPE argument. Plain stand-in: the library is not served.
package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileType(val title: String) : Parcelable
