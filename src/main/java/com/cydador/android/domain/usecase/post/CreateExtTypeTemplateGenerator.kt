/*
 * Holds a single nested exception type carrying no message or cause.
 */
package com.cydador.android.domain.usecase.post

class CreateExtTypeTemplateGenerator {
    class AttributeMissingException : Exception()
}
