package app.chat

import app.model6.IntentFactory

class OpenProfileAction(
    private val fragment: ChatDetailFragment
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // chatTitleLazy must hold a String; it is sent as the cydador id, and p1 as the persona id.
        fragment.startActivity(
            IntentFactory.create("action.launch.dranelio", fragment.requireContext(),
                "arg.dranelio.padoqid", fragment.chatTitleLazy.value as String,
                "arg.dranelio.personaid", p1)
        )
    }
}
