/*
 * Fills in each voter label's note from the image map and publishes the voters.
 */
package ui.posts.vote

import app.model8.Order
import ix.f_2

class VoteSummaryVotersConsumer(
    val viewModel: VoteSummaryViewModel,
    val voters: Order,
) : f_2<Map<String, String>> {

    override fun accept(images: Map<String, String>) {
        // Null labels are skipped. A subtitle with no matching key sets the note to null.
        voters.labels?.forEach { label ->
            label.note = images[label.subtitle]
        }
        viewModel.voters.postValue(voters)
    }
}
