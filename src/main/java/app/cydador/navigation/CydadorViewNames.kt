package app.cydador.navigation

import android.view.View
import app.cards.draft.CardDraft
import app.location.model.SearchResult
import app.settings.AppSettings
import com.cydador.android.core.ui.views.avatar.EditAvatarView
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import model.parcel.SearchFilter

/*
 * What CydadorViewStateObserver reads, under the names it reads them by, joined to what the padoq
 * view holds under other names.
 */

/** The padoq's header image, as the non-member view shows it (its promo image). */
val CardDraft.avatar: SearchFilter? get() = promoImage

/** The image's address. */
val SearchFilter.url: String? get() = key

/**
 * Whether the padoq view shows the padoq's posts (else its tile menu). The tile menu shows the
 * padoq's layout (settings); a padoq with no layout, or one whose menu is disabled (hasMore holds
 * the menu's disabled flag), shows its posts.
 */
val SearchResult?.showPosts: Boolean get() = this == null || hasMore

/**
 * Room booking: the padoq's bookingInfo, on unless its appointments are disabled (its
 * appointmentsDisabled flag stands as available: ApiBookingInfo.toDomain).
 */
val CardDraft.booking: Boolean get() = bookingInfo?.available == false

/** Membership as the booking button asks for it: the padoq's record, not a pending request. */
val CardDraft.isMember: Boolean? get() = !deleted

/** A restriction on the member's account: the settings carry none. */
val AppSettings.restriction: Any? get() = null

/** The avatar's colours and picture, as the padoq view sets them. */
fun EditAvatarView.setLoadingProgressBarColorRes(colorRes: Int) { loadingProgressBarColorRes = colorRes }
fun EditAvatarView.setNameAbbreviationColorRes(colorRes: Int) { nameAbbreviationColorRes = colorRes }
fun EditAvatarView.setIconTintColorRes(colorRes: Int) { iconTintColorRes = colorRes }
fun EditAvatarView.setIconBorderColorRes(colorRes: Int) { iconBorderColorRes = colorRes }
fun EditAvatarView.setVerified(verified: Boolean?) = setVerified(verified == true)

/** The tabs' text colours: normal (left as it is when null) and selected. */
fun TabLayout.applyTabTextColors(normalColor: Int?, selectedColor: Int) =
    setTabTextColors(normalColor ?: tabTextColors?.defaultColor ?: selectedColor, selectedColor)

/** The carousel's select extension flags under their shrunken names: selectable, multi-select. */
var SelectExtension<*>.e: Boolean
    get() = isSelectable
    set(value) { isSelectable = value }
var SelectExtension<*>.b: Boolean
    get() = multiSelect
    set(value) { multiSelect = value }

/** The padoq view's retry after an empty or offline load: load the padoq again. */
internal typealias CydadorItem = ResetSelectionAction

/** The booking button's click: open the padoq's room booking. */
internal typealias BookingClickHandler = BookingLaunchHandler

/**
 * The category carousel's selection: filter the posts by the chosen category, and with the tag
 * carousel shown, its tags.
 */
fun SelectionListener(activity: CydadorViewActivity, cydador: CardDraft, showTagCarousel: Boolean, showCategoryCarousel: Boolean) =
    PostsFilterCallback(activity, cydador, showTagCarousel, showCategoryCarousel)

/** The category carousel's order: by label. */
val CategoryCarouselOrder: Comparator<CarouselTextItem> = compareBy { FieldSelector(it) as String }

/**
 * A tap on a category of the carousel: not consumed, so the select extension selects it and the
 * selection listener filters the posts.
 */
class Tile(
    val activity: CydadorViewActivity,
    val adapter: com.mikepenz.fastadapter.adapters.FastItemAdapter<CategoryCarouselItem>,
    val showTags: Boolean
) : (View?, IAdapter<CategoryCarouselItem>, CategoryCarouselItem, Int) -> Boolean {
    override fun invoke(view: View?, section: IAdapter<CategoryCarouselItem>, item: CategoryCarouselItem, position: Int): Boolean {
        return false
    }
}

/** The menu entry's tab (the item's model, under its shrunken name). */
internal val CydadorTabItem.d: TabItem get() = model

/** Whether the search field takes typing (it stays clickable as set). */
fun com.cydador.android.core.ui.views.searchwidget.SearchWidget.setEditable(editable: Boolean) {
    isEnabled = editable
}
