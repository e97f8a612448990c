/*
 * Callbacks question views use to report a valid answer or a cleared one.
 */
package app.ui.questionnaire

import app.item.ParcelableItem

interface QuestionListener<T : ParcelableItem> {

    fun onAnswered(question: T)
    fun onCleared(question: T)
}
