package app.models2

import wb.b_2

/**
 * Defaults to a non-null wrapper marked unchanged with no data; assigning null is a different
 * value.
 */
data class PromoImageRequest(
    @b_2("promoImageUri") var promoImage: Tagged<ImageAttachment>? = Tagged(flag = true, value = null)
) {
    /**
     * Returns a constant, so the image never appears in the string.
     */
    override fun toString(): String = "██"
}
