/*
 * Shows a screen with a toolbar and a tabbed ViewPager of ExplorePagerAdapter pages, coloured from
 * the CardDraft palette passed in the required "CYDADOR_MODEL" extra. injectComponent builds a
 * view-model factory from the component's context, and the lazy view model reads that factory.
 * onCreate sets the layout and wires navigation and the pager, then applies the palette to the app
 * bar, toolbar and tab indicator.
 */
package com.cydador.android.ui.cydador.adverts

import home.pager.ExplorePagerAdapter
import home.pager.RepositoryViewModel
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.feedback.BaseActivity
import colors.ColorResolver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.vitastudent.my.R
import app.component.AppComponent
import java.util.Objects
import app.cards.draft.CardDraft
import resources.ResourceProvider
import app.ui2.ViewUtils

/**
 * Requiring a component value with this message makes a missing value fail at once with a
 * NullPointerException that carries the message.
 */
private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

class CydadorAdvertsActivity : BaseActivity()
{
    /**
     * Stays null until injectComponent runs; viewModelLazy unwraps it with !!, so reading the
     * model before injection throws.
     */
    var viewModelFactory: RepositoryViewModel.ViewModelFactory? = null

    // region //////////////////////////////// Dependency Injection ///////////////////////////////

    override fun injectComponent(component: AppComponent) {
        val context = Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD)
        val resourceProvider = ResourceProvider(context, 0)
        viewModelFactory = RepositoryViewModel.ViewModelFactory(resourceProvider)
    }

    // endregion

    // region ///////////////////////////////// ACTIVITY //////////////////////////////////////////

    private val viewModelLazy = lazy {
        // Built on the first read of viewModelLazy.value and then cached; ViewModelProvider keyed
        // to this activity hands back the same instance across configuration changes.
        ViewModelProvider(
            this, viewModelFactory!!
        ).get(RepositoryViewModel::class.java)
    }

    // endregion

    // region //////////////////////////////////// VIEW ///////////////////////////////////////////

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_cydador_adverts)
        // configure view
        findViewById<Toolbar>(R.id.toolbar_apa).run {
            // The navigation icon goes through onBackPressed, so it behaves like the system back
            // action.
            setNavigationOnClickListener { onBackPressed() }
        }
        findViewById<ViewPager>(R.id.vp_apa_pager).run {
            // Pages are managed by the activity's supportFragmentManager.
            adapter = ExplorePagerAdapter(supportFragmentManager)
        }

        // apply theme
        val attachments = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")!!.palette
        // attachments comes from the CYDADOR_MODEL extra, which is required; the app bar, toolbar
        // gradient and tab indicator all take their colours from it so they match.
        findViewById<AppBarLayout>(R.id.abl_apa_appbar).setBackgroundColor(
            ColorResolver.resolve(
                this,
                attachments.colorRes()
            )
        )
        ViewUtils.setGradientBackground(findViewById<Toolbar>(R.id.toolbar_apa),
            attachments.gradient(), null, 2)
        findViewById<TabLayout>(R.id.tl_apa_tabs).run {
            // The indicator colour comes from the same colorRes as the app bar, resolved with the
            // tab layout's own context.
            setSelectedTabIndicatorColor(
                ColorResolver.resolve(
                    context,
                    attachments.colorRes()
                )
            )
        }
    }

    // endregion
}
