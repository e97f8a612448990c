/*
 * Loads templates from the injected source and passes them to r_2 together with an AttributeMapper
 * built from the caller's three options. The result is returned as a v_2 of string-keyed maps. The
 * third option defaults to an empty map but may be passed as null.
 */
package com.cydador.android.domain.usecase.post

import app.post2.AttributeMapper
import cx.v_2
import forms.Choice
import tx.r_2
import userops.ProfileQueryFactory

class ExtTypeTemplateGenerator(private val templateSource: ProfileQueryFactory) {

    /**
     * Loads the templates and maps them with the given options.
     */
    fun buildTemplates(
            placeholder1: Boolean = false,
            placeholder2: Choice,
            placeholder3: Map<String, String>? = emptyMap()
    ): v_2<Map<String, Any?>> =
            r_2(templateSource.load(), AttributeMapper<Any, Any>(placeholder1, placeholder2, placeholder3))

    /**
     * Unlike its same-named counterpart elsewhere, this carries the attribute as its message.
     */
    class AttributeMissingException(attribute: String) : Exception(attribute)
}
