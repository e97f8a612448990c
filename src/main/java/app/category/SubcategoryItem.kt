/*
 * Holds one subcategory as seven nullable strings and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and SubcategoryCreator reads
 * them back in that same order, so the two must change together. Equality and hashing cover all
 * seven fields, and toLibraryModel passes the same values, in the same order, to RecordTag.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable
import forms.RecordTag
import java.util.regex.Pattern

class SubcategoryItem(
        val categoryId: String?,
        val title: String? = null,
        val description: String? = null,
        val iconUrl: String? = null,
        val colorHex: String? = null,
        val parentKey: String? = null,
        val linkUrl: String? = null
) : Parcelable {
    companion object {
        /**
         * Matches "Subcategory/" followed by any one character and then no further slash, so
         * "Subcategory/abc" matches while "Subcategory/a/b" and "Subcategory/" do not.
         */
        private val pattern = Pattern.compile("^Subcategory/.[^/]*$")
        @JvmField val CREATOR: Parcelable.Creator<SubcategoryItem> = SubcategoryCreator()
    }

    /** The subcategory's id and name, as the filtered post list matches them. */
    val id: String? get() = categoryId
    val name: String? get() = title

    fun toLibraryModel(): RecordTag = RecordTag(
            categoryId, title, description, iconUrl,
            colorHex, parentKey, linkUrl
    )


    /**
     * Two items are equal only when all seven fields match, where null matches only null; hashCode
     * uses the same fields, so equal items hash alike.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SubcategoryItem -> false
        categoryId != other.categoryId -> false
        title != other.title -> false
        description != other.description -> false
        iconUrl != other.iconUrl -> false
        colorHex != other.colorHex -> false
        parentKey != other.parentKey -> false
        linkUrl != other.linkUrl -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (colorHex?.hashCode() ?: 0)
        result = 31 * result + (parentKey?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "██"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(categoryId)
        writeString(title)
        writeString(description)
        writeString(iconUrl)
        writeString(colorHex)
        writeString(parentKey)
        writeString(linkUrl)
        // Unit makes the with block, and so this override, return Unit.
        Unit
    }

    class SubcategoryCreator : Parcelable.Creator<SubcategoryItem> {

        override fun createFromParcel(source: Parcel) = with(source) {
            SubcategoryItem(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString())
        }

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<SubcategoryItem?> = Array(size) { null }
    }
}
