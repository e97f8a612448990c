@file:JvmName("ApiInfoKt")

package com.cydador.android.data.api.responses.models.post

import app.formula.Aliased
import app.formula.ApiInfoDomain
import app.formula.Pair2
import app.formula.Tagged

/**
 * Pair2 fills only answer, Tagged fills answer and options, and Aliased fills answers and options.
 * Any other subtype gives null.
 */
fun ApiInfoDomain.toRemote(): ApiInfo? {
    return when (this) {
        is Pair2 -> ApiInfo(
            type = ApiInfo.INFO_ITEM,
            label = key,
            answer = value
        )
        is Tagged -> ApiInfo(
            type = ApiInfo.CHOICE_INFO_ITEM,
            label = name,
            answer = note,
            options = tags
        )
        is Aliased -> ApiInfo(
            type = ApiInfo.CHOICES_INFO_ITEM,
            label = name,
            answers = aliases,
            options = tags
        )
        else -> null
    }
}
