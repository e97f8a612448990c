/*
 * Combines Parcelable and Serializable, so implementers satisfy both contracts.
 */
package app.downloads.files

import android.os.Parcelable
import java.io.Serializable

interface TransferParcelable : Parcelable, Serializable
