/*
 * Renders each ViewState onto the join details screen by rewriting the alias field, wiring or
 * clearing the avatar click handler and setting avatar visibility. Every update then hides the
 * loading spinner and shows the alias, acceptance and button containers, whatever the state holds.
 */
package app.gartaren

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.model6.Pair2
import app.category.ColorPalette
import app.ui2.setVisible
import app.ui2.show
import com.cydador.android.core.IdentityType
import com.cydador.android.core.ui.views.avatar.EditAvatarView
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R.id as ViewIds
import app.intents.withPackage
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import ui.clicks.setDebouncedClickListener

class GartaRenStateObserver(private val fragment: GartaRenFragment) : Observer<JoinCydadorDetailsViewModel.ViewState> {

    override fun onChanged(it: JoinCydadorDetailsViewModel.ViewState) {
        // The alias text job is disposed before setText, and observeAliasInput runs only
        // afterwards, so the programmatic text is written while no alias job is active.
        fragment.aliasTextJob?.dispose()
        (fragment.findCachedViewById(ViewIds.et_fjd_alias) as TintableTextInputEditText).setText(it.alias)
        fragment.observeAliasInput()
        if (it.isAvatarVisible) {
            val persona = fragment.hostViewModel.personaState.value
            // With no persona state yet, the avatar selector falls back to the default palette.
            val palette = persona?.palette ?: ColorPalette.DEFAULT
            (fragment.findCachedViewById(ViewIds.eav_fjd_photo) as EditAvatarView).also { view ->
                view.editable = it.isAvatarEditable
                view.isClickable = it.isAvatarEditable
                if (it.isAvatarEditable) {
                    view.setDebouncedClickListener {
                        val avatarSelectorConfig = Pair2(palette, IdentityType.PERSONA)
                        // The palette and the PERSONA identity travel together as one Pair2 extra,
                        // and 101 is the request code handed to startActivityForResult.
                        fragment.startActivityForResult(Intent("action.launch.avatarselection").withPackage(fragment.requireContext()).putExtra("arg.avatarselection.configuration", avatarSelectorConfig), 101)
                    }
                } else {
                    // Clearing the listener stops a read-only avatar from still opening the
                    // selector through a handler set by an earlier editable state.
                    view.setOnClickListener(null)
                }
            }
        }
        (fragment.findCachedViewById(ViewIds.eav_fjd_photo) as EditAvatarView).setVisible(it.isAvatarVisible)
        (fragment.findCachedViewById(ViewIds.loading) as MaterialProgressBar).visibility = View.GONE
        (fragment.findCachedViewById(ViewIds.fl_fjd_alias_container) as FrameLayout).show()
        (fragment.findCachedViewById(ViewIds.ll_fjd_acceptance) as LinearLayout).show()
        (fragment.findCachedViewById(ViewIds.cl_fjd_button_container) as ConstraintLayout).show()
    }
}
