package app.posts.actions

import app.model8.Label

/**
 * A label whose subtitle has no entry in result gets a null note; onDone runs once after
 * all labels are updated.
 */
class LabelResolver<T>(
    private val labels: List<Label>,
    private val onDone: () -> Unit
) : ix.f_2<Map<String, String>> {
    override fun accept(result: Map<String, String>) {
        labels.forEach { it.note = result[it.subtitle] }
        onDone()
    }
}
