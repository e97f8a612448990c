// FastAdapter's SelectExtensionKt under its shrunken name: a FastAdapter's SelectExtension, added
// when it has none. The app's own persona-to-conversation mapping (o), which the post's recipient
// picker calls under this name, is here too.
package he

import androidx.recyclerview.widget.RecyclerView
import app.model7.Conversation
import persona.Persona
import zd.k_2

object g_2 {
    /** getSelectExtension(fastAdapter) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <Item : k_2<out RecyclerView.ViewHolder>> e(fastAdapter: zd.b_2<Item>): a_2<Item> =
        fastAdapter.n[a_2::class.java] as a_2<Item>? ?: a_2(fastAdapter).also { fastAdapter.q(it) }

    /** A persona of the padoq as the conversation the recipient picker's header shows: its names and avatar. */
    @JvmStatic
    fun o(persona: Persona): Conversation = Conversation(
        id = persona.guid, name = persona.defaultName, nickname = persona.customName, roles = persona.roles,
        notificationsEnabled = null, soundsEnabled = null, avatarUrl = persona.profilePhotoUrl, preview = null,
        permissions = emptyList(), hidden = false, archived = false, tags = emptySet()
    )
}
