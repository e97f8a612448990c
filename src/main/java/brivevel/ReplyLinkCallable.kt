package brivevel

import app.model8.Selection
import brivevel.BriveVelViewModel.BriveVelDisplay
import java.util.concurrent.Callable

class ReplyLinkCallable(val viewModel: BriveVelViewModel, val display: BriveVelDisplay, val includeCurrent: Boolean) : Callable<Set<String>> {

    // Collects the persona ids named by text selections, plus the recipient tag when asked for
    override fun call(): Set<String> {
        val sections = display.sections
        val textSections = sections.filter { it is Selection.TextSelection.TextChoice || it is Selection.TextSelection.TextListChoice }
        val choiceLinks = textSections.map {
            if (it is Selection.TextSelection.TextChoice) {
                it.value?.run {
                    // Blank values and empty lists add no ids.
                    if (isBlank()) return@map null
                    else hashSetOf(this)
                }
            } else if (it is Selection.TextSelection.TextListChoice) {
                it.values?.run {
                    if (isEmpty()) return@map null
                    else hashSetOf(*toTypedArray())
                }
            } else return@map null
        }
            .filterNotNull()
            .flatten()
            .toHashSet()
        // With tags [a, b, c] and author b, the copied tags become [a, c] and c is added.
        if (includeCurrent) {
            // loadReply always builds a non-null author, which this !! relies on.
            val currentUser = display.author!!.name
            // This works on a copy of replyParams.tags, and ReplyMapper later removes the author.
            viewModel.replyParams.tags?.toMutableList()?.run {
                remove(currentUser)
                lastOrNull()?.run { choiceLinks.add(this) }
            }
        }
        return choiceLinks
    }
}
