package app.posts.actions

import kotlin.jvm.functions.Function0

class HideProgressAction(
    val owner: ReactionResultHandler
) : Function0<Unit> {

    override fun invoke() {
        // Only hides progress. Unlike VoteErrorAction, it shows no message.
        owner.view.setProgressVisible(false)
    }
}
