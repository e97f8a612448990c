package com.cydador.android.domain.usecase

/**
 * Thrown when no redirection links could be found.
 */
class NoRedirectionLinks : Exception()
