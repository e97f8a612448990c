package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiFaq
import app.model14.Category
import com.google.gson.annotations.SerializedName

data class FaqsResponse(
    @SerializedName("prologue")
    val prologue: String?,
    @SerializedName("faqs")
    val faqs: List<ApiFaq>?
) {

    /**
     * Throws NullPointerException when faqs is null; FAQs convert in order, prologue passes
     * through unchanged.
     */
    fun toDomain() = Category(
        prologue,
        faqs!!.map { faq -> faq.toDomain() }
    )

    override fun toString() = "\u2588\u2588"
}
