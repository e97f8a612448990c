/*
 * A click reports the answer and its ValidatedText text, empty when null, to onSelectionChanged;
 * other answer types fail the cast.
 */
package velvodex

import android.view.View
import app.item.ValidatedText

class InputClickListener constructor(
    private val adapter: VelvoDexAdapter,
    private val answer: VelvoDexAdapter.AnswerItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onSelectionChanged.invoke(Pair(answer.answer, (answer.answer as ValidatedText).text ?: ""))
    }
}
