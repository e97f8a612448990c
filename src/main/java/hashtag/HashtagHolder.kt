/*
 * Pairs a tag with an optional post count and gives value equality over both fields, so holders
 * with an equal tag and count compare and hash equal.
 */
package hashtag

import app.category.SubcategoryItem

class HashtagHolder(val hashtag: SubcategoryItem, var postCount: Int? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HashtagHolder) return false

        return hashtag == other.hashtag && postCount == other.postCount
    }
    override fun hashCode(): Int {
        var result = hashtag.hashCode()
        result = 31 * result + (postCount?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "\u2588\u2588"
    }

}
