/*
 * Looks up a persona for each given id through ContentApi and delivers a map from persona id to
 * its customName and description. fetchGroupEntries builds the stream per id and maps each Group2
 * through EntryMapper to a pair. It gathers the pairs into a list and then a map, and hands that
 * map to onResult, or an error to onError.
 */
package app.post2

import api.ContentApi
import app.membership2.Group2
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class UserRepository(val api : ContentApi) {
    /**
     * key holds customName and label holds description, as EntryMapper fills them, and toString
     * shows neither.
     */
    data class KeyValuePair(val key: String?, val label: String?) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    companion object {
        object EntryMapper : Function<Group2, Pair<String, KeyValuePair>> {
            /**
             * Keys by persona id. The value holds customName and description, either possibly
             * null.
             */
            override fun apply(t: Group2): Pair<String, KeyValuePair> {
                return Pair(t.id, KeyValuePair(t.customName, t.description))
            }

        }
    }

    fun fetchGroupEntries(
        uid: String,
        userIds: List<String>,
        priority: Scheduler,
        onResult: Consumer<in Map<String, KeyValuePair>>,
        onError: Consumer<in Throwable>
    ): Disposable {
        // One lookup per id. toMap keeps the last pair for a repeated persona id, so duplicate ids
        // give a single entry.
        return cx.g_2.m(userIds).r().d(ey.a_2.c)
                .a(Function<String, Publisher<Group2>> {
                    // The stream for an id starts from watchContentById. The Group2 built here
                    // holds that id and otherwise blank, empty, false or null values.
                    api.watchContentById(uid, it).i(Single.just(Group2(it, "", null, emptyList(), false, false, null, null, null, null, emptyList(), null, false, emptySet())))
                            .y()
                }).map(
                        Function<Group2, Pair<String, KeyValuePair>> {
                            EntryMapper.apply(it)
                        }).let { sx.ParallelFlowable(it) }.e().x(userIds.size).toList().map(
                    io.reactivex.functions.Function<List<Pair<String, KeyValuePair>>, Map<String, KeyValuePair>> { collected ->
                        collected.toMap()
                    }
                ).let { cx.v_2.of(it) }.w(ey.a_2.c).o(priority).u(onResult, onError)
    }
}
