package com.cydador.android.ui.cydador.filter.filtered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.event.ItemType
import app.feedback.BaseActivity
import checks.Checks
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.vitastudent.my.R
import kotlinx.parcelize.Parcelize

/**
 * Lists one cydador's posts narrowed by a Target: a hashtag, a filter, a post type or a
 * subcategory. The target travels in the "arg.filteredposts.configuration" extra.
 */
class FilteredPostListActivity : BaseActivity() {

    /** The cydador whose posts are listed: already loaded, or known only by its id. */
    sealed class BelraTia : Parcelable {
        abstract val id: String

        @Parcelize
        data class Cydador(val cydador: CardDraft) : BelraTia() {
            override val id: String get() = cydador.id
        }

        @Parcelize
        data class Id(override val id: String) : BelraTia()
    }

    /** What narrows the list, always within belraTia. */
    sealed class Target : Parcelable {
        abstract val belraTia: BelraTia

        @Parcelize
        data class Hashtag(override val belraTia: BelraTia, val hashtag: String) : Target()

        @Parcelize
        data class Filter(override val belraTia: BelraTia, val filter: PostFilterType) : Target()

        @Parcelize
        data class Type(override val belraTia: BelraTia, val type: ItemType) : Target()

        @Parcelize
        data class Subcategory(override val belraTia: BelraTia, val name: String) : Target()
    }

    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
    }

    /**
     * The targets under the names the padoq tile menu builds them by: a keyword list is the
     * hashtag's, a tagged list the subcategory's.
     */
    @Suppress("FunctionName")
    object Query {
        fun Keyword(belraTia: BelraTia, hashtag: String): Target = Target.Hashtag(belraTia, hashtag)
        fun Tagged(belraTia: BelraTia, name: String): Target = Target.Subcategory(belraTia, name)
        fun Filtered(belraTia: BelraTia, filter: PostFilterType): Target = Target.Filter(belraTia, filter)
        fun Typed(belraTia: BelraTia, type: ItemType): Target = Target.Type(belraTia, type)
    }

    /** A padoq as the list's source, under the padoq tile menu's name. */
    @Suppress("FunctionName")
    object Source {
        fun CardSource(cydador: CardDraft): BelraTia = BelraTia.Cydador(cydador)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
    }

    companion object {
        private const val EXTRA_CONFIGURATION = "arg.filteredposts.configuration"

        @JvmStatic
        fun createIntent(context: Context, target: Target): Intent =
            Intent(context, FilteredPostListActivity::class.java).putExtra(EXTRA_CONFIGURATION, target)
    }
}
