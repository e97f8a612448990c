/*
 * Filters a search result's predictions by role against a conversation and sets the outcome on the
 * given MediatorLiveData, which means it must run on the main thread. It can also be called as a
 * plain function through invoke. Nothing is set unless both arguments are non-null.
 */
package app.cydador.tilemenu

import androidx.lifecycle.MediatorLiveData
import app.location.model.SearchResult
import app.model7.Conversation

class TileFilterFunction(private val resultLive: MediatorLiveData<SearchResult?>): (SearchResult?, Conversation?) -> Unit {

    fun applyFilter(result: SearchResult?, detail: Conversation?) {
        if (result != null && detail != null) {
            // Keeps tiles without roles and tiles sharing at least one role with the detail
            (result.predictions?.let { predictions ->
                predictions.filter {
                    it.types.let { roles ->
                        roles.isNullOrEmpty() || roles.intersect(detail.roles).isNotEmpty()
                    }
                }
            }?.let {
                // The result is rebuilt with the same paging fields and only the kept predictions;
                // a null predictions list sets the original result unchanged.
                SearchResult(result.nextPageToken, result.totalCount, result.pageSize, result.hasMore, it)
            } ?: result).let {
                resultLive.value = it
            }
        }
    }

    override fun invoke(result: SearchResult?, detail: Conversation?) {
        applyFilter(result, detail)
    }
}
