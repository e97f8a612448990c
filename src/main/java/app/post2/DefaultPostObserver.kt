/*
 * An ObservePostsUseCase built from the error handler, content API and storage API, which also
 * keeps a CalendarApi2.
 */
package app.post2

import api.CalendarApi2
import api.ContentApi
import api.StorageApi
import app.network.ErrorHandler
import com.cydador.android.domain.usecase.post.ObservePostsUseCase

class DefaultPostObserver(val repository: CalendarApi2, r: ErrorHandler, s: StorageApi, c: ContentApi) :
    ObservePostsUseCase(r, c, s)
