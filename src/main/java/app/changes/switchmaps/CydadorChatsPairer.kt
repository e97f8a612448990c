package app.changes.switchmaps

import com.cydador.android.data.local.data.model.firebase.LocalChatPersona
import com.cydador.android.data.local.data.model.cydador.LocalCydador

/**
 * Pairs a cydador with the personas of a chat
 */
class CydadorChatsPairer :
    ix.c_2<LocalCydador, List<LocalChatPersona>, Pair<LocalCydador, List<LocalChatPersona>>> {
    /**
     * observeChat uses this to combine the cydador with the chat personas.
     */
    override fun a(cydador: LocalCydador, chatPersonas: List<LocalChatPersona>) = Pair(cydador, chatPersonas)

    companion object {
        // It holds no state, so one shared instance serves every chat.
        val instance = CydadorChatsPairer()
    }
}
