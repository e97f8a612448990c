/*
 * Holds a single integer rating answer and serves it as the poll answer's value.
 */
package com.cydador.android.data.api.responses.models.post

data class ApiRateAnswer(
    val answer: Int
) : ApiPollAnswer() {

    override val value: Int?
        get() = answer

    /**
     * Returns the same integer as value, unchanged.
     */
    override fun toDomain() = value

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
