/*
 * Sends the same report as InputClickListener, from the title field: the answer plus its
 * ValidatedText text, empty when null.
 */
package velvodex

import android.view.View
import app.item.ValidatedText

class InputTextClickListener constructor(
    private val adapter: VelvoDexAdapter,
    private val answer: VelvoDexAdapter.AnswerItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onSelectionChanged.invoke(Pair(answer.answer, (answer.answer as ValidatedText).text ?: ""))
    }
}
