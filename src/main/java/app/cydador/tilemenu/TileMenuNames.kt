package app.cydador.tilemenu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.databinding.FragmentCydadorTileMenuBinding
import app.model7.Conversation
import com.vitastudent.my.R

/*
 * The names the tile helpers (TileStateObserver, TileActionHandler) read for what the padoq tile
 * menu fragment holds under other names. The binding is there between onCreateView and
 * onDestroyView, where the helpers run.
 */

/** The tile list: the fragment's tile menu. */
val FragmentCydadorTileMenuBinding?.tileList: RecyclerView get() = this!!.tileMenu

/** What shows instead of the tiles while there is no menu. */
val FragmentCydadorTileMenuBinding?.emptyView: View get() = this!!.root.findViewById(R.id.empty_view)

/** Opens the member's own persona to edit, in the empty view. */
val FragmentCydadorTileMenuBinding?.editPersonaButton: View get() = this!!.root.findViewById(R.id.edit_persona_button)

/** The padoq's colours, as the tile screens take them. */
val CardDraft.request: ColorPalette get() = palette

/** Whether the member may change the padoq's required info (as the settings hub passes it): an admin. */
fun Conversation.toMember(): Boolean = isAdmin
