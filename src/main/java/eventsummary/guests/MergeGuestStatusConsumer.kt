/*
 * Copies each guest's status label and key from the fetched map, keyed by fileId, into that guest.
 * It then clears the loading flag and publishes the updated list.
 */
package eventsummary.guests

import app.booking2.SavedRequest
import app.post2.UserRepository
import io.reactivex.functions.Consumer

class MergeGuestStatusConsumer(
    private val viewModel: GuestsViewModel,
    private val guests: List<SavedRequest>
) : Consumer<Any?> {

    /**
     * A guest missing from the map gets a null mimeType and filePath, which overwrites any earlier
     * values.
     */
    override fun accept(any: Any?) {
        (any as Map<*, *>).let { statuses ->
            guests.forEach { guest ->
                viewModel.loadingLiveData.value = false
                (statuses[guest.fileId] as UserRepository.KeyValuePair?).let { status ->
                    guest.mimeType = status?.label
                    guest.filePath = status?.key
                }
            }

            viewModel.guestsLiveData.value = guests
        }
    }
}
