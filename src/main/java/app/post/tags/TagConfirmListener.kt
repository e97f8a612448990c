/*
 * When the add-tag dialog is confirmed, sends the draft's reminders plus the new tag as a
 * Questionnaire through fetchPageWith for the author, then appends the tag to the editor straight
 * away. dy.e_2.f gets two lambdas: one calls editor.onSubmitted, and the other stores a copy of
 * the labels with the tag added.
 */
package app.post.tags

import com.afollestad.materialdialogs.DialogAction
import d3.g_2
import app.category.SubcategoryItem
import app.model14.Questionnaire

class TagConfirmListener(val editor: TagEditorView, val tag: String) : g_2.f_2 {
    override fun a(dialog: g_2?, action: DialogAction?) {
        val postApi = editor.postApi
        val profile = editor.profile
        val author = profile.author
        val filters2 = ArrayList<SubcategoryItem>(profile.reminders)
        filters2.add(SubcategoryItem(tag))
        val rules = filters2.map { model -> model.toLibraryModel() }
        val request = Questionnaire(rules = rules)
        val observable = postApi.fetchPageWith(author, request)
                .w(ey.a_2.c)
        dy.e_2.f(observable, { editor.onSubmitted() }) {
            val labels = ArrayList<String>(profile.labels.orEmpty())
            labels.add(tag)
            profile.labels = labels
        }
        // Runs as soon as the request is set up, not inside either callback.
        editor.appendTag(tag)
    }

}
