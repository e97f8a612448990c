package brivevel

import app.membership2.Group
import brivevel.BriveVelViewModel.BriveVelDisplay
import ix.h_2

/**
 * Rebuilds the display with a recipient and a persona map taken from the fetched groups.
 */
class ReplyMapper(val viewModel: BriveVelViewModel, val display: BriveVelDisplay) : h_2<Any, BriveVelDisplay> {

    override fun apply(groups: Any): BriveVelDisplay {
        // When defaultNames repeat, the last group wins.
        val authorNames = (groups as List<Group>).associateBy { it.defaultName }
        val currentUser = display.author!!.name
        // The last tag left after dropping the author names the recipient
        val currentGroupId = viewModel.replyParams.tags?.run {
            // This removes from replyParams.tags itself, and only the first occurrence.
            remove(currentUser)
            lastOrNull()
        }
        // The recipient is matched on id, not defaultName, and stays null when no group matches.
        val recipientGroup = currentGroupId?.run { groups.find { it.id == currentGroupId } }
        return BriveVelDisplay(display.title,
            display.author,
            recipientGroup?.run { Persona(id, null, displayName(), description) },
            display.sections,
            display.replyNote,
            display.attachments,
            personas = authorNames.mapValues { entry -> entry.value.run { Persona(id, defaultName, displayName(), description) } }
        )
    }
}
