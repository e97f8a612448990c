/*
 * Names a reminder type and its recipients, which are held in a List, so entries may repeat.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class ReminderRequest(
    @SerializedName("reminderType") val reminderType: String?,
    @SerializedName("recipients") val recipients: List<String>?
) {
    override fun toString(): String = "██"
}
