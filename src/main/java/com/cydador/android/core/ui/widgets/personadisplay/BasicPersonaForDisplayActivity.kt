/*
 * Shows a list of personas: the caller passes a Configuration as an intent extra, the toolbar
 * takes its title and palette colour, and its items, palette and footer go to a PersonasFragment
 * placed in the container.
 */
package com.cydador.android.core.ui.widgets.personadisplay

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import app.persona3.PersonaData
import app.persona3.PersonasFragment
import base.FragmentHost
import com.vitastudent.my.R
import kotlinx.android.parcel.Parcelize
import ui.clicks.setDebouncedClickListener

class BasicPersonaForDisplayActivity : FragmentHost() {

    /**
     * Read lazily on first use in onCreate, so the intent has to carry this extra under this key
     * before the activity starts.
     */
    val configuration: Configuration by lazy {
        intent.getParcelableExtra<Configuration>("arg.basicpersonasdisplay.configuration")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_persona_display)
        findViewById<Toolbar>(R.id.tb_abpd_toolbar).title = configuration.title
        // The icon is tinted only when the toolbar has a navigation icon, using the colour
        // resource from the persona palette.
        findViewById<Toolbar>(R.id.tb_abpd_toolbar).navigationIcon?.let {
            it.tintDrawableRes(this, configuration.personaType.colorRes())
        }
        findViewById<Toolbar>(R.id.tb_abpd_toolbar).setDebouncedClickListener {
            finish()
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_abpd_container, PersonasFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg.config", PersonasFragment.PersonasConfig(configuration.items, configuration.personaType, configuration.footer))
                }
            })
            commit()
        }
    }

    @Parcelize
    data class Configuration(
            val title: String?,
            val personaType: ColorPalette,
            val items: List<PersonaData>,
            val footer: String?,
    ) : Parcelable {
        /**
         * Returns a fixed string, so the title, items and footer never appear in this object's
         * string form.
         */
        override fun toString(): String = "\u2588\u2588"
    }
}
