package com.cydador.android.domain.usecase.post

/**
 * Thrown for a cydador the caller may not use.
 */
class ForbiddenCydadorException(msg: String) : Exception(msg) {

}
