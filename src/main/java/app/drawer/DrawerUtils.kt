/*
 * Provides drawer and text-field UI helpers for a MaterialDrawer slider, plus string and JSON
 * conversions for menu items, statuses, text sizes and colour names. setupStickyFooter builds a
 * vertical footer with addFooterDivider and addStickyItems, docks it at the bottom of the slider
 * and moves the list above it; onDrawerItemSelected later searches that same footer to record
 * which child was chosen. The tint helpers all build their colour lists with createColorStateList.
 * Search highlighting runs from setHighlightedText through buildHighlightedText to
 * highlightMatches. menuItemToJson and menuItemFromJson must agree on the keys each type uses, and
 * the enum parsers are paired with the to-string functions at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the sticky footer state that MaterialDrawer keeps internal
package app.drawer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.SwitchCompat
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.data.api.responses.models.questions.toRemote
import com.vitastudent.my.R
import app.calendar.AppHelpers
import app.models2.DraneLio
import app.views.ViewTints
import app.category.ColorPalette
import app.event.RoleAssignment
import app.event.TicketStatus
import app.file.Attachment
import app.file.FilePair
import app.text.SpanPair
import app.text2.EditTextUtils
import app.mapper.Mappers
import app.cydador.creation.AppHelper
import app.maintenance.model.Direction
import app.maintenance.model.TextSize
import app.maintenance.model.ViewState
import app.membership2.DatedEntries
import app.model3.TextPair
import app.model3.TwoPartRecord
import app.ui3.Swatch
import app.color.ColorResolver
import app.graphics.TintUtils
import app.json.optStringOrNull
import app.logging.Logger
import app.shape.ShapedDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.theme.ThemeColors
import data.api.formatters.ZonedDateTimeRequestFormatter
import iz.Q
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import qy.C0
import qy.z0
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The divider is an empty LinearLayout whose height is WRAP_CONTENT, so its minimumHeight alone
 * sets its thickness and its background colour is all that shows.
 */
fun addFooterDivider(context: Context, layout: ViewGroup) {
    val divider = LinearLayout(context)
    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    divider.minimumHeight = context.resources
        .getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_divider)
    divider.orientation = LinearLayout.VERTICAL
    divider.setBackgroundColor(ThemeColors.getDividerColor(context))
    layout.addView(divider, params)
}

/**
 * The underline uses the neutral colour while the field is disabled, or neither pressed nor
 * focused, and the accent otherwise. The cursor and the selection handles always take the accent.
 */
fun applyEditTextTint(binding: EditText, targetColor: ColorPalette) {
    val colorAccent = ColorResolver.getColor(binding.context, targetColor.colorRes())
    val colorControlNormal = ColorResolver.getColor(
        binding.context,
        R.color.til_normal_color
    )
    ViewTints.setBackgroundTintList(binding, createColorStateList(colorControlNormal, colorAccent))
    AppHelpers.setCursorTint(binding, colorAccent)
    EditTextUtils.tintSelectHandles(binding, colorAccent)
}

/**
 * The two let blocks only rebind the resource ids under the same names. The thumb and the track
 * share one state mapping: the off colour while unchecked and the on colour while checked.
 */
fun tintSwitch(switch: SwitchCompat, @ColorRes offColorRes: Int, targetColor: ColorPalette) {
    val onColorRes = targetColor.colorRes()
    offColorRes.let { offColorRes ->
        onColorRes.let { onColorRes ->
            val offColor = ColorResolver.getColor(switch.context, offColorRes)
            val onColor = ColorResolver.getColor(switch.context, onColorRes)
            val stateSet = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val thumbColors = intArrayOf(offColor, onColor)
            val trackColors = intArrayOf(offColor, onColor)
            // The drawables are wrapped before tinting and then invalidated, so the new tint lists
            // are drawn without waiting for a state change.
            TintUtils.wrap(switch.thumbDrawable).setTintList(ColorStateList(stateSet, thumbColors))
            TintUtils.wrap(switch.trackDrawable).setTintList(ColorStateList(stateSet, trackColors))
            switch.invalidate()
        }
    }
}

/**
 * Works like applyEditTextTint, except that the neutral colour comes from colorAccentRes and is
 * applied through the field's own setTintList instead of a background tint.
 */
fun tintTextInput(binding: TintableTextInputEditText, @ColorRes colorAccentRes: Int, targetColor: ColorPalette) {
    val accent = ColorResolver.getColor(binding.context, targetColor.colorRes())
    binding.setTintList(createColorStateList(ColorResolver.getColor(binding.context, colorAccentRes), accent))
    AppHelpers.setCursorTint(binding, accent)
    EditTextUtils.tintSelectHandles(binding, accent)
}

/**
 * Returns the last path segment only when the URI host equals the value built from the literal by
 * Q. Otherwise it returns null, and also when the URI has no path segments.
 */
fun parseAppLinkId(rawUrl: String): String? {
    val uri = Uri.parse(rawUrl)
    return uri.lastPathSegment.takeIf {
        "open.example/".Q("/") == uri.host
    }
}

/**
 * Each sticky item inflates its own view into the given layout. Disabled items get no click
 * listener, so a tap on them does nothing.
 */
fun addStickyItems(materialDrawerSliderView: MaterialDrawerSliderView, layout: ViewGroup, onClickListener: View.OnClickListener) {
    for (iDrawerItem in materialDrawerSliderView.stickyDrawerItems) {
        val view = iDrawerItem.r(layout.context, layout)
        // The item is kept in the view's tag so code holding only the clicked view can get back to
        // its drawer item.
        view.tag = iDrawerItem
        if (iDrawerItem.isEnabled) {
            view.setOnClickListener(onClickListener)
        }
        layout.addView(view)
        // The horizontal padding reuses the vertical-padding dimension and is applied after the
        // view is added. Top and bottom padding are zeroed.
        val dimensionPixelSize = view.context.resources
            .getDimensionPixelSize(R.dimen.material_drawer_vertical_padding)
        view.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0)
    }
    // The container's own padding is cleared, so only the per-item horizontal padding remains.
    layout.setPadding(0, 0, 0, 0)
}

/**
 * ColorStateList picks the first spec that matches, so order matters, and the empty spec must come
 * last because it matches any state. Example: an enabled, focused view fails the first spec (it is
 * enabled) and the second (it is focused), then falls to the empty spec and gets pressedColor. An
 * enabled, idle view matches the second spec and gets normalColor.
 */
fun createColorStateList(normalColor: Int, pressedColor: Int): ColorStateList {
    return ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_focused),
            IntArray(0)
        ),
        intArrayOf(normalColor, normalColor, pressedColor)
    )
}

/**
 * Both !! throw if the first element or its path is null. The path is split on "/" and the
 * function takes the element one below the index that Mappers.lastIndex returns for that list. If
 * that is the true last index, the result is the segment before the final one.
 */
fun getLastUrlSegment(uri: FilePair): String {
    return uri.first!!.path!!.split("/")[Mappers.lastIndex(uri.first!!.path!!.split("/")) - 1]
}

fun getContentWidth(context: Context): Int {
    val displaymetricsWidth = context.resources.displayMetrics.widthPixels
    // TypedArray must be recycled after use. The finally block recycles it even if reading the
    // dimension throws.
    val ta = context.theme.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
    val actionBarHeight = try {
        ta.getDimensionPixelSize(0, 0)
    } finally {
        ta.recycle()
    }
    // A zero means the theme gave no actionBarSize, so the default material action bar height is
    // used instead.
    val actionBarSize = if (actionBarHeight == 0) context.resources
        .getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material) else actionBarHeight
    // Example: a 1080 px wide screen with a 168 px action bar gives 912, which is then capped at
    // material_drawer_width when that is smaller.
    var width = displaymetricsWidth - actionBarSize
    val maxWidth = context.resources.getDimensionPixelSize(R.dimen.material_drawer_width)
    if (width > maxWidth) {
        width = maxWidth
    }
    return width
}

/**
 * A footer is only built here when the slider has sticky items. If there are none, any footer view
 * already set on the slider is still docked below.
 */
fun setupStickyFooter(materialDrawerSliderView: MaterialDrawerSliderView, stickyFooterOnClickListener: View.OnClickListener) {
    if (materialDrawerSliderView.stickyDrawerItems.size > 0) {
        val linearLayout = LinearLayout(materialDrawerSliderView.context)
        linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.VERTICAL
        if (materialDrawerSliderView.stickyFooterDivider) {
            addFooterDivider(materialDrawerSliderView.context, linearLayout)
        }
        addStickyItems(materialDrawerSliderView, linearLayout, stickyFooterOnClickListener)
        // This writes the internal backing field, which the file-level suppression makes
        // reachable, so stickyFooterView below returns the new layout.
        materialDrawerSliderView._stickyFooterView = linearLayout
    }
    val stickyFooterView = materialDrawerSliderView.stickyFooterView
    if (stickyFooterView != null) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // align to the bottom of the parent
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
        // The id must be set because both the list and the shadow view position themselves with
        // ABOVE rules that name it.
        stickyFooterView.id = R.id.material_drawer_sticky_footer
        materialDrawerSliderView.addView(stickyFooterView, layoutParams)
        // The cast assumes the slider lays out its RecyclerView with RelativeLayout params. The
        // params are assigned back so the new rule takes effect.
        val layoutParams2 = materialDrawerSliderView.recyclerView.layoutParams as RelativeLayout.LayoutParams
        // keep the list above the sticky footer
        layoutParams2.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer)
        materialDrawerSliderView.recyclerView.layoutParams = layoutParams2
        // The shadow is a plain view with the top-shadow drawable, as tall as the footer elevation
        // dimension and pinned above the footer. It is stored on the slider so it can be reached
        // later.
        if (materialDrawerSliderView.stickyFooterShadow) {
            val view = View(materialDrawerSliderView.context)
            view.setBackgroundResource(R.drawable.material_drawer_shadow_top)
            materialDrawerSliderView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, materialDrawerSliderView.context.resources
                .getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation))
            val layoutParams3 = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams3.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer)
            view.layoutParams = layoutParams3
            materialDrawerSliderView.stickyFooterShadowView = view
        }
        // Only the bottom padding of the list changes; the left, top and right values are kept as
        // they were.
        materialDrawerSliderView.recyclerView.setPadding(
            materialDrawerSliderView.recyclerView.paddingLeft,
            materialDrawerSliderView.recyclerView.paddingTop,
            materialDrawerSliderView.recyclerView.paddingRight,
            materialDrawerSliderView.context.resources
                .getDimensionPixelSize(R.dimen.material_drawer_padding)
        )
    }
}

/**
 * Mutates the given Spannable in place and returns the same instance. Each match gets three spans
 * over the same range: text colour, bold and background colour.
 */
fun highlightMatches(
    result: Spannable,
    context: Context,
    filterText: String
): Spannable {
    val resultString = result.toString()

    val matches = arrayListOf<Int>()

    var index: Int = 0
    // The search ignores case. It restarts one character after each hit rather than after the
    // whole match, so overlapping matches are kept: "aaa" with filter "aa" records 0 and 1. The
    // loop ends once indexOf returns -1.
    while(index > -1){
        index = resultString.indexOf(filterText, index, true)
        if(index >= 0) {
            matches.add(index)
            index++
        }
    }

    matches.z0().forEach { match ->
        result.setSpan(
            ForegroundColorSpan(
                ColorResolver.getColor(
                    context,
                    R.color.post_search_highlight_text
                )
            ), match, match + filterText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // SPAN_INCLUSIVE_EXCLUSIVE makes text typed at the start of a match join the span, while
        // text typed at its end does not.
        result.setSpan(StyleSpan(Typeface.BOLD), match, match + filterText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        result.setSpan(
            BackgroundColorSpan(
                ColorResolver.getColor(
                    context,
                    R.color.post_search_highlight_background
                )
            ), match, match + filterText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

    }
    return result
}

/**
 * The string is wrapped in a SpannableString so highlightMatches has a mutable span target.
 */
fun buildHighlightedText(result: String, context: Context, filterText: String): Spannable {
    val strippedText = SpannableString(result)
    highlightMatches(strippedText, context, filterText)
    return strippedText
}

fun setHighlightedText(target: TextView, context: Context, html: String, filter: String?) {
    // With a null filter the string is shown unchanged, with no spans.
    target.text = if (filter != null) buildHighlightedText(html, context, filter) else html
}

/**
 * When fireOnClick is null, neither the click listener nor the final a() call runs. When it is
 * false, the listener is skipped but a() still runs.
 */
fun onDrawerItemSelected(materialDrawerSliderView: MaterialDrawerSliderView, drawerItem: IDrawerItem<*>, view: View?, fireOnClick: Boolean?) {
    var consumed = false
    if (drawerItem.k()) {
        materialDrawerSliderView.h()
        // The !! means view must be non-null whenever the item passes k(). A null view throws at
        // this point.
        view!!.isActivated = true
        view.isSelected = true
        materialDrawerSliderView.selectExtension.m()
        // The selection index is the position of the view among the footer's children, so a
        // divider added by setupStickyFooter shifts every item index up by one. If the view is not
        // found, the stored index is left as it was.
        if (materialDrawerSliderView.stickyFooterView != null && materialDrawerSliderView.stickyFooterView is LinearLayout) {
            val linearLayout = materialDrawerSliderView.stickyFooterView as LinearLayout?
            val linearLayout2 = linearLayout
            for (i in 0 until linearLayout!!.childCount) {
                if (linearLayout2!!.getChildAt(i) == view) {
                    materialDrawerSliderView.currentStickyFooterSelection = i
                    break
                }
            }
        }
    }
    if (fireOnClick != null) {
        if (fireOnClick) {
            if (materialDrawerSliderView.onDrawerItemClickListener != null) {
                val onDrawerItemClickListener = materialDrawerSliderView.onDrawerItemClickListener
                // The listener gets position -1 because footer items have no place in the list
                // adapter. A null result or a false return counts as not consumed.
                consumed = onDrawerItemClickListener?.invoke(view, drawerItem, -1) ?: false
            }
        }
        if (!consumed) {
            materialDrawerSliderView.a()
        }
    }
}

/**
 * The Int parameters are resource ids. The local vals of the same names shadow them with the
 * resolved pixel sizes, so after these lines the names refer to pixels.
 */
fun setItemBackground(context: Context, targetView: View, accentColor: Int, showRipple: Boolean, strokeModel: ShapeAppearanceModel, @DimenRes topBottomPadding: Int = R.dimen.material_drawer_item_background_padding_top_bottom, @DimenRes startPadding: Int = R.dimen.material_drawer_item_background_padding_start, @DimenRes endPadding: Int = R.dimen.material_drawer_item_background_padding_end, @AttrRes ripple: Int = R.attr.colorControlHighlight, shouldSkipToCurrent: Boolean = false) {
    val topBottomPadding = context.resources.getDimensionPixelSize(topBottomPadding)
    val startPadding = context.resources.getDimensionPixelSize(startPadding)
    val endPadding = context.resources.getDimensionPixelSize(endPadding)

    // The selected and unselected boxes share the same shape model and inset, so the fill and
    // ripple line up exactly with each other.
    val selectedBoxDrawable = ShapedDrawable(strokeModel)
    selectedBoxDrawable.setFillColor(ColorStateList.valueOf(accentColor))
    val selectedBox = InsetDrawable(selectedBoxDrawable, startPadding, topBottomPadding, endPadding, topBottomPadding)

    val unselectedBoxDrawable = ShapedDrawable(strokeModel)
    unselectedBoxDrawable.setFillColor(ColorStateList.valueOf(-0x1000000))
    val unselectedBox = InsetDrawable(unselectedBoxDrawable, startPadding, topBottomPadding, endPadding, topBottomPadding)
    val rippleBackground = RippleDrawable(ColorStateList(
            arrayOf(intArrayOf()), intArrayOf(ThemeColors.getThemeColor(context, ripple))),
            null, unselectedBox)

    val stateListDrawable = StateListDrawable()

    // Fades are only set when ripples are shown. Without them, state changes swap drawables at
    // once.
    if (showRipple) {
        val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime)
        stateListDrawable.setEnterFadeDuration(duration)
        stateListDrawable.setExitFadeDuration(duration)
    }

    // From API 23, View.setForeground works on any view, so the ripple sits in the foreground and
    // the background only switches between the selected box and transparent. Older versions put
    // the ripple in the background's default state instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Selected: filled box (RippleDrawable is not stateful, so it is not included here)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedBox)
        // Default: transparent
        stateListDrawable.addState(IntArray(0), ColorDrawable(Color.TRANSPARENT))
        targetView.background = stateListDrawable

        // Ripple drawn as foreground
        targetView.setForeground(rippleBackground)
    } else {
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedBox)
        stateListDrawable.addState(IntArray(0), rippleBackground)
        targetView.background = stateListDrawable
    }

    // Forcing the selected state and calling jumpToCurrentState shows the selected box at once,
    // skipping the fade that showRipple set up.
    if (shouldSkipToCurrent && showRipple) {
        stateListDrawable.setState(intArrayOf(android.R.attr.state_selected))
        stateListDrawable.jumpToCurrentState()
    }
}

/**
 * Accepts only the exact upper-case names that statusToString writes and returns null for anything
 * else, including a different case.
 */
fun parseStatus(value: String): TicketStatus? {
    return when(value){
        "OPEN" -> TicketStatus.OPEN
        "CLOSED" -> TicketStatus.CLOSED
        "HELD" -> TicketStatus.HELD
        "ARCHIVED" -> TicketStatus.ARCHIVED
        "CANCELLED" -> TicketStatus.CANCELLED

        else -> { null }
    }
}

/**
 * Several keys are reused across item kinds with different meanings, for example "cydadorName" and
 * "limit". menuItemFromJson must read the same keys for each type.
 */
fun menuItemToJson(item: ViewState, customMenuItemName: String): JSONObject {
    // In org.json, putting a null value removes the key rather than storing JSON null. Nullable
    // fields therefore drop out of the object, and the reader's opt calls see them as missing.
    val jsonObject = JSONObject()
    when(item){
        is ViewState.Details ->{
            // For Details, the type key holds the item's own title instead of a fixed name.
            // menuItemFromJson sends any name it does not recognise to its else branch, which
            // rebuilds a Details from these keys.
            jsonObject.put("type", item.title)
            jsonObject.put("cydadorName", item.subtitle)
            jsonObject.put("uri", item.linkUrl)
            jsonObject.put("alias", item.imageUrl)
            jsonObject.put("menuId", item.description)
            jsonObject.put("numberOfColumns", item.count)
            jsonObject.put("tagName", item.label)
            jsonObject.put("label", item.hint)
            // The id lists are written only when present. The reader treats a missing array as
            // null, so an empty list and a null list stay distinct.
            item.tags?.let { postIds ->
                jsonObject.put("postIds", JSONArray(postIds))
            }
            item.categories?.let { postIds ->
                jsonObject.put("postExternalIds", JSONArray(postIds))
            }
            jsonObject.put("limit", item.total)
            jsonObject.put("handler", item.code)
            jsonObject.put("phone", item.phone)
            jsonObject.put("emailAddress", item.email)
            jsonObject.put("pathParam", item.status)
            jsonObject.put("seeAllEnabled", item.enabled)
            jsonObject.put("referenceUri", item.token)
            jsonObject.put("externalId", item.reason)
        }
        is ViewState.Empty ->{
            jsonObject.put("type", "HOME_FEED")
        }
        is ViewState.Text ->{
            jsonObject.put("type", "MEMBER_PADOQS")
            jsonObject.put("categoryName", item.value)
        }
        is ViewState.Idle ->{
            jsonObject.put("type", "CHATS")
        }
        is ViewState.Loading ->{
            jsonObject.put("type", "PROFILE")
        }
        is ViewState.Paused ->{
            jsonObject.put("type", "NOTIFICATIONS")
        }
        is ViewState.Stopped ->{
            jsonObject.put("type", "ACCOUNT")
        }
        is ViewState.Waiting ->{
            jsonObject.put("type", "SIGN_IN")
        }
        is ViewState.Blank ->{
            jsonObject.put("type", "SIGN_UP")
        }
        is ViewState.Hidden ->{
            jsonObject.put("type", "CALENDAR")
        }
        is ViewState.Muted ->{
            jsonObject.put("type", "NOTES_REMINDERS")
        }
        is ViewState.Offline ->{
            jsonObject.put("type", "FAQ")
        }
        is ViewState.Locked ->{
            jsonObject.put("type", "QR_CODE")
        }
        is ViewState.Expired ->{
            jsonObject.put("type", "FEEDBACK")
        }
        is ViewState.Unknown ->{
            jsonObject.put("type", "APP_INVITE")
        }
        is ViewState.Dismissed ->{
            jsonObject.put("type", "SEARCH")
        }
        is ViewState.Reset ->{
            jsonObject.put("type", "TERMS_CONDITIONS")
        }
        is ViewState.Skipped ->{
            jsonObject.put("type", "PRIVACY_POLICY")
        }
        is ViewState.Deferred ->{
            jsonObject.put("type", "PROVISION_CYDADOR")
        }
        is ViewState.Archived ->{
            jsonObject.put("type", "CYDADOR_MEMBERSHIP")
        }
        is ViewState.Retired ->{
            jsonObject.put("type", "SCAN_BARCODE")
        }
        is ViewState.Message2 ->{
            jsonObject.put("type", "EXPLORE")
            // putOpt skips null values, so a missing name simply leaves the key out. The reader
            // treats both a missing key and a blank value as null.
            jsonObject.putOpt("cydadorName", item.value)
        }
        is ViewState.Title ->{
            jsonObject.put("type", "EXPLORE_CATEGORY")
            jsonObject.putOpt("categoryName", item.value)
        }
        is ViewState.Notice ->{
            jsonObject.put("type", "CYDADOR_FEED")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Labeled ->{
            jsonObject.put("type", "POST_BY_XID")
            jsonObject.put("externalId", item.secondary)
            jsonObject.put("cydadorName", item.primary)
        }
        is ViewState.Summary ->{
            jsonObject.put("type", "CYDADOR_FEED_VIEW")
            jsonObject.put("cydadorName", item.title)
            jsonObject.put("tagName", item.kind)
            jsonObject.put("limit", item.count)
            jsonObject.put("handler", item.note)
            jsonObject.put("seeAllEnabled", item.enabled)
        }
        is ViewState.Warning ->{
            jsonObject.put("type", "CYDADOR_DOCS")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Error ->{
            jsonObject.put("type", "CYDADOR_CALENDAR")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Tagged ->{
            jsonObject.put("type", "CYDADOR_ISSUES")
            jsonObject.put("cydadorName", item.primary)
            jsonObject.put("referenceUri", item.secondary)
        }
        is ViewState.Success ->{
            jsonObject.put("type", "CYDADOR_BOOKINGS")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Info ->{
            jsonObject.put("type", "CYDADOR_UTILITIES")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Caption ->{
            jsonObject.put("type", "CYDADOR_MEMBERS")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Note ->{
            jsonObject.put("type", "REQUIRED_INFO")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Alert ->{
            jsonObject.put("type", "INVITE")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Prompt ->{
            jsonObject.put("type", "CYDADOR_POSTS_FILTER")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Selection ->{
            jsonObject.put("type", "CYDADOR_POST_LIST")
            jsonObject.put("cydadorName", item.key)
            item.options?.let { postIds ->
                jsonObject.put("postIds", JSONArray(postIds))
            }
            item.choices?.let { externalPostIds ->
                jsonObject.put("postExternalIds", JSONArray(externalPostIds))
            }
            jsonObject.put("seeAllEnabled", item.multiple)
        }
        is ViewState.Tip ->{
            jsonObject.put("type", "PERSONA")
            jsonObject.put("cydadorName", item.value)
        }
        is ViewState.Banner ->{
            // The type here is the caller's custom name, and the reader must be given the same
            // name to recognise it.
            jsonObject.put("type", customMenuItemName)
            jsonObject.put("menuId", item.value)
        }
        is ViewState.Captioned ->{
            jsonObject.put("type", "URI")
            jsonObject.put("uri", item.primary)
            jsonObject.put("pathParam", item.secondary)
        }
        is ViewState.Heading ->{
            jsonObject.put("type", "HOME_FEED_TAG")
            jsonObject.put("tagName", item.value)
        }
        is ViewState.Badge ->{
            jsonObject.put("type", "ATTRIBUTES")
            jsonObject.put("label", item.label)
            // Only one contact key is written, chosen by the subclass. The reader picks the
            // subclass by which key is present and checks emailAddress before phone.
            when(item){
                is ViewState.Badge.Decorated -> {
                    jsonObject.put("emailAddress", item.secondary)
                }
                is ViewState.Badge.Highlighted ->{
                    jsonObject.put("phone", item.secondary)
                }
                is ViewState.Badge.Plain ->{
                    // NO SUB-ITEM
                }
            }
        }
        is ViewState.Boxed ->{
            jsonObject.put("type", "CYDADOR_TAG")
            jsonObject.put("cydadorName", item.primary)
            jsonObject.put("tagName", item.secondary)
        }
        is ViewState.Link ->{
            jsonObject.put("type", "CAROUSEL")
            jsonObject.put("menuId", item.text)
            // The enum constant name is stored, so renaming a Direction constant breaks stored
            // items that the reader parses with valueOf.
            jsonObject.put("direction", item.target.name)
            jsonObject.put("duration", item.hint)
        }
    }

    return jsonObject
}

/**
 * The branch is chosen from menuItemName, not from the object's type key. Fixed names are tested
 * first, so a customMenuItemName equal to any earlier name such as "HOME_FEED" is never reached;
 * names listed after it, such as "URI", are shadowed by it instead. getString throws JSONException
 * for a missing key, while the opt calls fall back to defaults.
 */
fun menuItemFromJson(jsonObject: JSONObject, menuItemName: String, customMenuItemName: String): ViewState {
    return when(menuItemName){
        "HOME_FEED" -> {
            ViewState.Empty
        }
        "MEMBER_PADOQS" -> {
            ViewState.Text(jsonObject.optStringOrNull("categoryName"))
        }
        "CHATS" -> {
            ViewState.Idle
        }
        "PROFILE" -> {
            ViewState.Loading
        }
        "NOTIFICATIONS" -> {
            ViewState.Paused
        }
        "ACCOUNT" -> {
            ViewState.Stopped
        }
        "SIGN_IN" -> {
            ViewState.Waiting
        }
        "SIGN_UP" -> {
            ViewState.Blank
        }
        "CALENDAR" -> {
            ViewState.Hidden
        }
        "NOTES_REMINDERS" -> {
            ViewState.Muted
        }
        "FAQ" -> {
            ViewState.Offline
        }
        "QR_CODE" -> {
            ViewState.Locked
        }
        "APP_INVITE" -> {
            ViewState.Unknown
        }
        "FEEDBACK" -> {
            ViewState.Expired
        }
        "SEARCH" -> {
            ViewState.Dismissed
        }
        "TERMS_CONDITIONS" -> {
            ViewState.Reset
        }
        "PRIVACY_POLICY" -> {
            ViewState.Skipped
        }
        "PROVISION_CYDADOR" -> {
            ViewState.Deferred
        }
        "CYDADOR_MEMBERSHIP" -> {
            ViewState.Archived
        }
        "SCAN_BARCODE" -> {
            ViewState.Retired
        }
        "EXPLORE" -> {
            // optString returns an empty string for a missing key, and nullIfBlank turns that, or
            // a blank value, into null.
            ViewState.Message2(Mappers.nullIfBlank(jsonObject.optString("cydadorName")))
        }
        "EXPLORE_CATEGORY" -> {
            ViewState.Title(jsonObject.getString("categoryName"))
        }
        "CYDADOR_FEED" -> {
            ViewState.Notice(jsonObject.getString("cydadorName"))
        }
        "POST_BY_XID" -> {
            ViewState.Labeled(jsonObject.getString("cydadorName"), jsonObject.getString("externalId"))
        }
        "CYDADOR_FEED_VIEW" -> {
            val cydadorName = jsonObject.getString("cydadorName")
            val tagName = jsonObject.optStringOrNull("tagName")
            // optInt yields 0 for a missing or non-numeric key. Passing 0 to nullIfEquals marks
            // that value as the one to treat as absent, so a stored limit of 0 reads back the same
            // as no limit.
            val limit = AppHelper.nullIfEquals(jsonObject.optInt("limit"), 0)
            val kind = jsonObject.optStringOrNull("handler")
            val enabled = jsonObject.optBoolean("seeAllEnabled")
            ViewState.Summary(cydadorName, tagName, limit, kind, enabled)
        }
        "CYDADOR_DOCS" -> {
            ViewState.Warning(jsonObject.getString("cydadorName"))
        }
        "CYDADOR_CALENDAR" -> {
            ViewState.Error(jsonObject.getString("cydadorName"))
        }
        "CYDADOR_ISSUES" -> {
            ViewState.Tagged(jsonObject.getString("cydadorName"), jsonObject.optStringOrNull("referenceUri"))
        }
        "CYDADOR_BOOKINGS" -> {
            ViewState.Success(jsonObject.getString("cydadorName"))
        }
        "CYDADOR_UTILITIES" -> {
            ViewState.Info(jsonObject.getString("cydadorName"))
        }
        "PERSONA" -> {
            ViewState.Tip(jsonObject.getString("cydadorName"))
        }
        "REQUIRED_INFO" -> {
            ViewState.Note(jsonObject.getString("cydadorName"))
        }
        "INVITE" -> {
            ViewState.Alert(jsonObject.getString("cydadorName"))
        }
        "CYDADOR_POSTS_FILTER" -> {
            ViewState.Prompt(jsonObject.getString("cydadorName"))
        }
        "CYDADOR_POST_LIST" -> {
            val cydadorName = jsonObject.getString("cydadorName")
            // Each array is converted to strings and then through C0. A missing key gives null
            // rather than an empty list.
            val postIds = jsonObject.optJSONArray("postIds")?.let { array ->
                AppHelpers.toStringList(array).C0()
            }
            val externalPostIds = jsonObject.optJSONArray("postExternalIds")?.let { array ->
                AppHelpers.toStringList(array).C0()
            }
            val seeAllEnabled = jsonObject.optBoolean("seeAllEnabled")
            ViewState.Selection(cydadorName, postIds, externalPostIds, seeAllEnabled)
        }
        "CYDADOR_MEMBERS" -> {
            ViewState.Caption(jsonObject.getString("cydadorName"))
        }
        // A when branch can compare against a runtime value, so this branch matches whatever
        // custom name the caller passes.
        customMenuItemName -> {
            ViewState.Banner(jsonObject.getString("menuId"))
        }
        "URI" -> {
            ViewState.Captioned(jsonObject.getString("uri"), jsonObject.optStringOrNull("pathParam"))
        }
        "HOME_FEED_TAG" -> {
            ViewState.Heading(jsonObject.getString("tagName"))
        }
        "ATTRIBUTES" -> {
            val emailAddress = jsonObject.optStringOrNull("emailAddress")
            val phone = jsonObject.optStringOrNull("phone")

            // The label is required and throws if missing, even though both contact keys are
            // optional.
            val label = jsonObject.getString("label")

            when {
                emailAddress != null -> ViewState.Badge.Decorated(label, emailAddress)
                phone != null -> ViewState.Badge.Highlighted(label, phone)
                else -> ViewState.Badge.Plain(label)
            }
        }
        "CYDADOR_TAG" -> {
            val cydadorName = jsonObject.getString("cydadorName")
            val tagName = jsonObject.getString("tagName")
            ViewState.Boxed(cydadorName, tagName)
        }
        "CAROUSEL" -> {
            val menuId = jsonObject.getString("menuId")
            // A missing direction key falls back to LEFT. Only JSONException is caught here, so a
            // present but unknown name still fails inside valueOf.
            val direction = try {
                Direction.valueOf(jsonObject.getString("direction"))
            }
            catch (exception: JSONException){
                Direction.LEFT
            }
            // The ISO-8601 duration literal is the default, kept when the duration key is missing.
            var duration = "PT2.50S"
            try {
                duration = jsonObject.getString("duration")
            }
            catch (exception: JSONException){
                // UNDEFINED VALUE
            }

            ViewState.Link(menuId, direction, duration)
        }
        else -> {
            val cydadorName = jsonObject.optStringOrNull("cydadorName")
            val tagName = jsonObject.optStringOrNull("tagName")
            val uri = jsonObject.optStringOrNull("uri")
            val alias = jsonObject.optStringOrNull("alias")
            val length = jsonObject.optInt("numberOfColumns")
            val menuId = Mappers.nullIfBlank(jsonObject.optString("menuId"))
            val cydadorType = jsonObject.optStringOrNull("label")
            val postIds = jsonObject.optJSONArray("postIds")?.let { array ->
                AppHelpers.toStringList(array).C0()
            }
            val externalPostIds = jsonObject.optJSONArray("postExternalIds")?.let { array ->
                AppHelpers.toStringList(array).C0()
            }
            val limit = AppHelper.nullIfEquals(jsonObject.optInt("limit"), 0)
            val kind = jsonObject.optStringOrNull("handler")
            val emailAddress = jsonObject.optStringOrNull("emailAddress")
            val phone = jsonObject.optStringOrNull("phone")
            val status = jsonObject.optStringOrNull("pathParam")
            val seeAllEnabled = jsonObject.optBoolean("seeAllEnabled")
            val referenceUri = jsonObject.optStringOrNull("referenceUri")
            val xid = jsonObject.optStringOrNull("externalId")

            ViewState.Details(title = menuItemName, subtitle = cydadorName, description = menuId, imageUrl = alias, linkUrl = uri, count = length, label = tagName, hint = cydadorType, tags = postIds, categories = externalPostIds, total = limit, code = kind, phone = phone, email = emailAddress, status = status, enabled = seeAllEnabled, token = referenceUri, reason = xid)
        }
    }
}

/**
 * Unknown names are logged and mapped to NORMAL, so a bad stored value degrades to the default
 * size instead of failing.
 */
fun parseTextSize(value: String): TextSize {
    return when(value){
        "TINY" -> TextSize.TINY
        "SMALL" -> TextSize.SMALL
        "NORMAL" -> TextSize.NORMAL
        "LARGE" -> TextSize.LARGE
        "HUGE" -> TextSize.HUGE

        else -> {
            Logger.log("""Unable to map "$value" to a MenuItemTextSize""")
            TextSize.NORMAL
        }
    }
}

/**
 * Both roles are force-unwrapped, so a missing fromRole or toRole throws NullPointerException.
 * Each role's two parts are copied into a new TextPair.
 */
fun RoleAssignment.toRecipientPair(): TwoPartRecord
    = TwoPartRecord(this.userName, this.email, this.fromRole!!.let{ TextPair(it.first, it.second) }, this.toRole!!.let{ TextPair(it.first, it.second) })

/**
 * Copies the text, start and end of both spans into new Attachment values, keeping their order.
 */
fun SpanPair.toRangePair(): FilePair
    = FilePair(this.first.let{ Attachment(it.text, it.start, it.end) }, this.second.let{ Attachment(it.text, it.start, it.end) })

/**
 * Every name that colorToString produces maps back to the same constant, so the round trip holds
 * for all 19 swatches. Any other string, in any case, falls back to RED.
 */
fun parseColorName(value: String): Swatch{
    return when(value){
        "red" -> Swatch.RED

        "grey" -> Swatch.GREY
        "yellow" -> Swatch.YELLOW
        "amber" -> Swatch.AMBER
        "orange" -> Swatch.ORANGE
        "charcoal" -> Swatch.CHARCOAL

        "light_blue" -> Swatch.LIGHT_BLUE
        "mid_blue" -> Swatch.MID_BLUE
        "dark_blue" -> Swatch.DARK_BLUE

        "light_purple" -> Swatch.LIGHT_PURPLE
        "purple" -> Swatch.PURPLE

        "bright_pink" -> Swatch.BRIGHT_PINK
        "soft_pink" -> Swatch.SOFT_PINK

        "light_green" -> Swatch.LIGHT_GREEN
        "dark_green" -> Swatch.DARK_GREEN
        "turquoise" -> Swatch.TURQUOISE
        "aqua" -> Swatch.AQUA

        "dark_red" -> Swatch.DARK_RED

        "custom" -> Swatch.CUSTOM

        else -> Swatch.RED
    }
}

/**
 * A null date gives a null timestamp and null entries give a null list. Neither is replaced with a
 * default. Each entry is converted with toRemote.
 */
fun DatedEntries.toRemoteSurvey(): DraneLio.PersonaDetails{
    return DraneLio.PersonaDetails(
            detailsLastUpdated = this.date?.let { AppHelpers.toZonedDateTime(it) }?.let { ZonedDateTimeRequestFormatter(it) }
                ?.toString(),
            requiredInfo = this.entries?.map { toRemote(it) }
    )
}

/**
 * The when has no else branch, so adding a TicketStatus constant fails to compile until it is
 * mapped here. parseStatus must be given the same string to keep the round trip.
 */
fun statusToString(status: TicketStatus): String {
    return when(status){
        TicketStatus.OPEN -> "OPEN"
        TicketStatus.CLOSED -> "CLOSED"
        TicketStatus.HELD -> "HELD"
        TicketStatus.ARCHIVED -> "ARCHIVED"
        TicketStatus.CANCELLED -> "CANCELLED"
    }
}

 /**
  * Exhaustive over Swatch with no else branch, so a new constant must be added here and to
  * parseColorName. Otherwise it compiles here but reads back as RED.
  */
 fun colorToString(color: Swatch): String {
     return when(color){
         Swatch.RED -> "red"

         Swatch.GREY -> "grey"
         Swatch.YELLOW -> "yellow"
         Swatch.AMBER -> "amber"
         Swatch.ORANGE -> "orange"
         Swatch.CHARCOAL -> "charcoal"

         Swatch.LIGHT_BLUE -> "light_blue"
         Swatch.MID_BLUE -> "mid_blue"
         Swatch.DARK_BLUE -> "dark_blue"

         Swatch.LIGHT_PURPLE -> "light_purple"
         Swatch.PURPLE -> "purple"

         Swatch.BRIGHT_PINK -> "bright_pink"
         Swatch.SOFT_PINK -> "soft_pink"

         Swatch.LIGHT_GREEN -> "light_green"
         Swatch.DARK_GREEN -> "dark_green"
         Swatch.TURQUOISE -> "turquoise"
         Swatch.AQUA -> "aqua"

         Swatch.DARK_RED -> "dark_red"

         Swatch.CUSTOM -> "custom"
     }
 }
