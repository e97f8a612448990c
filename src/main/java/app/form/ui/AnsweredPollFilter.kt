package app.form.ui

import app.membership2.Group2

/**
 * Keeps the groups that are neither read-only nor archived and in which the user is an admin,
 * a treasurer or a member.
 */
object FilterPollFormModule : ix.h_2<List<Group2>, List<Group2>> {
    override fun apply(groups: List<Group2>): List<Group2> =
        groups.filter {
            // A group must pass all three checks, and any one of the three roles is enough.
            !it.readOnly &&
                !it.archived &&
                (it.isAdmin || it.isTreasurer || it.isMember)
        }
}
