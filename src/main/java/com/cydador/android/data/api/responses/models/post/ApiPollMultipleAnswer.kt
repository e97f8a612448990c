package com.cydador.android.data.api.responses.models.post

data class ApiPollMultipleAnswer(
    val answers: List<String>?
) : ApiPollAnswer() {
    override val value: List<String>? get() = answers
    override fun toDomain(): List<String>? = value
    override fun toString(): String = "\u2588\u2588"
}
