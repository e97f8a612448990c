package com.cydador.android.data.api.responses.models.post

data class ApiPollSingleAnswer(val answer: String?) : ApiPollAnswer() {
    override val value: String? get() = answer
    /**
     * The domain value is the raw answer, and a null answer stays null.
     */
    override fun toDomain(): String? = value
    override fun toString() = "\u2588\u2588"
}
