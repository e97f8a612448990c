/*
 * Base type for poll answers; both members return null unless a subclass overrides them.
 */
package com.cydador.android.data.api.responses.models.post

open class ApiPollAnswer {
    open val value: Any? = null
    open fun toDomain(): Any? = null
}
