/*
 * Wraps a loaded set of interests in Loaded; an empty set still gives Loaded, not Unavailable.
 */
package app.account

import app.account.CategoriesChooserViewModel.InterestsRetrievalState
import app.model14.Text
import ix.h_2

object InterestsMapper : h_2<Set<Text>, InterestsRetrievalState> {
    override fun apply(t: Set<Text>): InterestsRetrievalState = InterestsRetrievalState.Loaded(t)
}
