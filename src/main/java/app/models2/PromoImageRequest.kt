/*
 * Wraps a promo image whose default is Tagged(flag = true, value = null) rather than null.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PromoImageRequest(
    @SerializedName("promoImageUri") var promoImage: Tagged<ImageAttachment>? = Tagged(flag = true, value = null)
) {
    override fun toString(): String = "██"
}
