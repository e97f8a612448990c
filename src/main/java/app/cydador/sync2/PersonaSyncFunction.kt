/*
 * Checks a group's current persona while passing a list through unchanged. For a visible group, it
 * fetches content by summary and ignores the result. On failure, it logs the error, reports a
 * GroupSyncException to parent.host.database and still emits the list, so one group's failure does
 * not end the stream. Hidden groups skip the fetch.
 */
package app.cydador.sync2

import forms.Record
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class PersonaSyncFunction<T>(val parent: PersonaSyncMapper2, val group: Record) :
    Function<List<T>, SingleSource<List<T>>> {
    override fun apply(p1: List<T>): SingleSource<List<T>> {
        if (!group.hidden) {
            return parent.host.personaSource.getContentById(group.summary!!).map {
                p1
            }.onErrorReturn { throwable ->
                x00.a_2.a.e(throwable, "Failed to sync current persona for group: ${group.summary}")
                parent.host.database.handle(
                    GroupPersonaRepository.GroupSyncException(
                        "Unable to sync current persona for group: ${group.summary} - ${throwable.message}",
                    ),
                )
                p1
            }
        }
        return Single.just(p1)
    }
}
