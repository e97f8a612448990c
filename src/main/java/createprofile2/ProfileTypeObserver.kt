/*
 * Themes the form with the profile type's palette: the avatar border, the name field background,
 * the requirement rows and the save button.
 */
package createprofile2

import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.cards.draft.CardDraft
import app.drawer.tintTextInput as setGradientBackground

class ProfileTypeObserver(private val fragment: CreateCydadorProfileFragment) : Observer<CardDraft> {

    override fun onChanged(profileType: CardDraft) {
        val theme = profileType.palette
        fragment.binding!!.eavCcppAvatar.borderColorRes = theme.colorRes()
        setGradientBackground(
            fragment.binding!!.etCcppName, R.color.til_normal_color, theme
        )
        val adapter = fragment.adapter
        adapter.theme = theme
        // A full refresh is needed so rows that are already bound pick up the new theme.
        adapter.notifyDataSetChanged()
        fragment.binding!!.btnCcppSave.applyPalette(theme)
    }
}
