/*
 * Holds a person's profile fields, all nullable, and unlike its neighbours it does not implement
 * Parcelable.
 */
package app.booking2

import app.category.ColorPalette
import app.event.ItemType
import notification.NotificationType
import java.util.Date

data class PersonDetails(
    val title: String?,
    val category: NotificationType?,
    val date: Date?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val city: String?,
    val postcode: String?,
    val country: String?,
    val location: ItemType?,
    val age: Int?,
    val nationality: String?,
    val guardianName: String?,
    val photoUrl: String?,
    val status: ColorPalette?
){
    /**
     * Returns the same fixed text for every instance, which keeps these personal fields out of
     * logs.
     */
    override fun toString() : String = "\u2588\u2588"
}
