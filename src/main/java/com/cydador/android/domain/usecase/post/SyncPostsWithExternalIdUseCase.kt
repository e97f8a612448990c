/*
 * Holds one nested exception type that takes no message or cause.
 */
package com.cydador.android.domain.usecase.post

class SyncPostsWithExternalIdUseCase {

    class PostByExternalIdDoesNotExist : Exception()
}
