/*
 * Holds two exception types without messages, for a missing author and a missing cydador.
 */
package com.cydador.android.domain.usecase.post

class GetPostsUseCase {
    class MissingAuthorException : Exception()

    class MissingCydadorException : Exception()
}
