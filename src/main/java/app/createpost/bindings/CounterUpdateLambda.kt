/*
 * Handles a successful configuration by copying the view model's mentionedUserIds into its live
 * mention ids, then handing a member count to target.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

class CounterUpdateLambda(
    private val target: ou.a_2<Int>,
    private val viewModel: PostDataViewModel
) : (PostDataViewModel.ConfigurationState.ConfigSuccessState?) -> Unit {

    fun applyCounter(c: PostDataViewModel.ConfigurationState.ConfigSuccessState?) {
        // A null state returns before the mention ids are copied.
        if (c == null) return
        viewModel.mutableMentionIds.value = viewModel.mentionedUserIds
        // A null minMembers skips target even for a non-draft. Example: a non-draft with
        // minMembers 3 and maxMembers null sends 0, and a draft with minMembers 3 sends 3.
        if (c.readPostData().minMembers == null) return
        target.l(if (c.readPostData().isDraft()) {
            c.readPostData().minMembers ?: 0
        } else {
            c.readPostData().maxMembers ?: 0
        })
    }

    override fun invoke(c: PostDataViewModel.ConfigurationState.ConfigSuccessState?) = applyCounter(c)
}
