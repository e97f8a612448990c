/*
 * Binds each new card draft to the settings screen. It first reattaches the click listeners that
 * open related screens, sheets and dialogs, then shows, hides, enables and tints rows depending on
 * the draft's writable and readOnly flags. Some listeners capture the draft passed in, while most
 * read the view model's state when clicked. The members and invite rows depend on badges of
 * viewModel.cydador, not on the draft. A null draft keeps the palette, but it throws at the
 * readOnly check once the listeners are set.
 */
package cydador.settings.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.cards.draft.CardDraft
import app.categoryselection.CategoriesPickerSheet
import app.comments.CommentExtras
import app.model6.Segment
import app.model6.Tagged
import app.cydador.sendmessage.SendMessageArgs
import app.ui2.SystemBars
import app.ui2.ViewUtils
import b0.ColorResolver
import com.google.gson.Gson
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.cydador.android.ui.cydador.settings.notifications.CydadorNotificationsSettingsActivity
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity
import com.vitastudent.my.R
import forms.GroupOption
import iz.StringUtils
import ui.clicks.setDebouncedClickListener
import x00.Logger

class CydadorSettingsObserver(val activity: CydadorSettingsActivity) : Observer<CardDraft?> {
    override fun onChanged(cydadorModel: CardDraft?) {
        // A null draft keeps the current palette. The palette set here is the one later handlers
        // and tints read through activity.palette.
        activity.palette = cydadorModel?.palette ?: activity.palette
        // Most click handlers read cydadorState.value at click time, so they use the latest state
        // rather than this draft.
        activity.binding.belraTiaItem.setDebouncedClickListener { v ->
            val arg = activity.viewModel.cydadorState.value!!
            val cydadorConfiguration = Segment.Simple(arg.author, arg.title, arg.subtitle, arg.palette, arg.members)
            // Request code 100 lets the activity tell this result apart from the privacy (101) and
            // notifications (103) results.
            activity.startActivityForResult(ModelConverters.withPackage(Intent("action.launch.belratia"), activity).putExtra("arg.padoqsinfo.configuration", cydadorConfiguration), 100)
        }
        activity.binding.actionItem.setDebouncedClickListener { CydadorSettingsActivity.onSettingsAction(activity) }
        activity.binding.privacyItem.setDebouncedClickListener { v ->
            val cydadorState = activity.viewModel.cydadorState.value!!
            // The whole current state goes out as the CYDADOR_MODEL extra, so the privacy screen
            // starts from the latest values.
            val intent = Intent(activity, CydadorPrivacyEditActivity::class.java).putExtra("CYDADOR_MODEL", cydadorState)
            activity.startActivityForResult(intent, 101)
        }
        activity.binding.badgesItem.setDebouncedClickListener { v ->
            val arg = activity.viewModel.cydadorState.value!!
            activity.startActivity(Intent(activity, BadgeListActivity::class.java).putExtra("arg.badgelistactivity.configuration", BadgeListActivity.Configuration.Args(arg)))
        }
        // Unlike most handlers, this one filters by the draft captured when onChanged ran, even if
        // the state has changed since.
        activity.binding.guestPostsItem.setDebouncedClickListener { v ->
            activity.startActivity(Intent(activity, FilteredPostListActivity::class.java).putExtra("arg.filteredposts.configuration", FilteredPostListActivity.Target.Filter(FilteredPostListActivity.BelraTia.Cydador(cydadorModel!!), PostFilterType.GUEST_POSTS)))
        }
        // Only the current state's author id is passed to the launched action.
        activity.binding.draneLioItem.setDebouncedClickListener { v -> activity.startActivity(ModelConverters.withPackage(Intent("action.launch.dranelio"), activity).putExtra("arg.dranelio.padoqid", activity.viewModel.cydadorState.value!!.author)) }
        activity.binding.notificationsItem.setDebouncedClickListener { v ->
            val cydadorState = activity.viewModel.cydadorState.value!!
            val intent = Intent(activity, CydadorNotificationsSettingsActivity::class.java).putExtra("CYDADOR_MODEL", cydadorState)
            activity.startActivityForResult(intent, 103)
        }
        activity.binding.shareItem.setDebouncedClickListener { v ->
            val handler = activity.viewModel.leaveHandler
            // The dialog is tinted with whatever palette the activity holds at click time.
            handler.showLeaveDialog(activity, activity.palette)
        }
        activity.binding.sendMessageItem.setDebouncedClickListener { v ->
            val arg = activity.viewModel.cydadorState.value!!
            arg.limit?.toInt()
            // The report configuration carries only the palette, title and author of the current
            // state.
            activity.startActivity(Intent(activity, SendMessageActivity::class.java).putExtra("arg.sendmessage.configuration", SendMessageActivity.Configuration.ReportConfiguration(SendMessageArgs(arg.palette, arg.title, arg.author))))
        }
        // These three handlers are built with this observer as their host.
        activity.binding.deleteItem.setDebouncedClickListener(onClick = DeleteCydadorClickListener(this))
        activity.binding.lorviNorItem.setDebouncedClickListener(onClick = OpenLorviNorAction(this))
        activity.binding.promoImageItem.setDebouncedClickListener(onClick = OpenPromoImageAction(this))
        activity.binding.extrasItem.setDebouncedClickListener(onClick = {
            activity.startActivity(ModelConverters.withPackage(Intent("action.launch.manageextrassettings"), activity).putExtra("arg.manageextrassettings.configuration", Tagged.Typed(activity.viewModel.cydador.author, activity.palette)))
        })
        activity.binding.categoriesItem.setDebouncedClickListener(onClick = {
            val palette = activity.palette
            val selectedIds = activity.viewModel.cydadorState.value!!.splitGroups()
            val categoriesPickerSheet = CategoriesPickerSheet()
            val bundle = Bundle()
            bundle.putParcelable("arg.categoriespicker.configuration", CategoriesPickerSheet.PickerConfiguration(selectedIds, palette))
            categoriesPickerSheet.arguments = bundle
            categoriesPickerSheet.show(activity.supportFragmentManager, CategoriesPickerSheet::class.simpleName)
        })
        // No line here makes shareItem visible again, so once a readOnly draft hides it, it stays
        // hidden for later drafts.
        if (cydadorModel!!.readOnly) {
            activity.binding.inviteMembersItem.visibility = View.GONE
            activity.binding.shareItem.visibility = View.GONE
        }
        val writable = cydadorModel.writable
        // Writers get a generic admin title built from the capitalized singular community noun,
        // and everyone else sees the draft's title.
        activity.binding.toolbar.title = if (writable) activity.getString(R.string.cydador_settings_admin_title, StringUtils.capitalize(activity.getString(R.string.community_noun_singular))) else cydadorModel.title
        activity.binding.infoRow.visibility = if (writable) View.GONE else View.VISIBLE
        activity.binding.editButton.setOnClickListener(RequiredInfoClickListener(activity, writable))
        ViewUtils.setVisible(activity.binding.lorviNorItem, writable)
        ViewUtils.setVisible(activity.binding.belraTiaItem, writable)
        ViewUtils.setVisible(activity.binding.actionItem, writable)
        ViewUtils.setVisible(activity.binding.privacyItem, writable)
        // Guest posts need writable and ready to be exactly true, so a null ready hides the row.
        ViewUtils.setVisible(activity.binding.guestPostsItem, writable && cydadorModel.ready == true)
        ViewUtils.setVisible(activity.binding.promoImageItem, writable)
        ViewUtils.setVisible(activity.binding.extrasItem, writable)
        ViewUtils.setVisible(activity.binding.badgesItem, writable)
        // Writers can always edit terms. Others see them only when code parses to a non-blank
        // cydadorPersonaTerms.
        if (writable) {
            activity.binding.cydadorTermsItem.setDebouncedClickListener(onClick = EditCydadorTermsAction(activity, cydadorModel))
        } else if (cydadorModel.code != null) {
            // A parse failure is logged and treated like absent terms, which hides the terms row.
            val cydadorClientAttributes = try {
                Gson().fromJson(cydadorModel.code, CommentExtras::class.java)
            } catch (e: Exception) {
                Logger.warn(e, "Failed to parse cydador client attributes")
                null
            }
            val cydadorPersonaTerms = cydadorClientAttributes?.cydadorPersonaTerms
            if (cydadorPersonaTerms == null || StringUtils.isBlank(cydadorPersonaTerms)) {
                activity.binding.cydadorTermsItem.visibility = View.GONE
            } else {
                activity.binding.cydadorTermsItem.setDebouncedClickListener(onClick = OpenCydadorTermsAction(activity, cydadorModel))
            }
        } else {
            activity.binding.cydadorTermsItem.visibility = View.GONE
        }
        if (!writable) {
            activity.binding.groupsSection.visibility = View.GONE
            // allowEdit true keeps the edit controls visible but disabled. False or null removes
            // them.
            if (cydadorModel.allowEdit == true) {
                ViewUtils.setEnabled(activity.binding.editButton, false)
                ViewUtils.setEnabled(activity.binding.editLabel, false)
            } else {
                activity.binding.editButton.visibility = View.GONE
                activity.binding.editLabel.visibility = View.GONE
            }
            activity.binding.subtitleText.text = cydadorModel.subtitle
            val subtitle = cydadorModel.subtitle
            var visibility = View.GONE
            // The subtitle text is set even when null, but it is shown only when non-blank, for
            // example "" or " " stay hidden.
            if (subtitle != null) {
                if (!StringUtils.isBlank(subtitle)) {
                    visibility = View.VISIBLE
                }
            }
            activity.binding.subtitleText.visibility = visibility
            // A null cover gives null location text.
            activity.binding.locationText.text = cydadorModel.cover?.name
            activity.binding.layoutText.text = cydadorModel.layout
        }
        activity.binding.deleteItem.visibility = if (writable) View.VISIBLE else View.GONE
        activity.binding.sectionTitle.text = if (writable) activity.getString(R.string.cydador_settings_section_user_settings) else activity.getString(R.string.cydador_settings_section_settings)
        if (writable) {
            // Writers get a tinted navigation icon and primary title color. Other users get a
            // tinted status bar and toolbar background instead.
            val navigationIcon = activity.binding.toolbar.navigationIcon
            if (navigationIcon != null) {
                AppHelpers.tintDrawableRes(navigationIcon, activity, activity.palette.colorRes())
            }
            activity.binding.toolbar.setTitleTextColor(ColorResolver.resolve(activity, R.color.primaryTextColor))
        } else {
            SystemBars.setStatusBarColor2(activity, activity.palette.colorRes())
            // mutate() lets the tint change this background without affecting other drawables that
            // share its constant state.
            AppHelpers.tintDrawableRes(activity.binding.toolbar.background.mutate(), activity, activity.palette.colorRes())
            // HideDocuments removes the header. Otherwise the header stays visible but disabled
            // and takes the palette.
            if (activity.viewModel.cydador.badges.contains(GroupOption.HideDocuments)) {
                activity.binding.header.visibility = View.GONE
            } else {
                ViewUtils.setEnabled(activity.binding.header, false)
                activity.binding.header.applyPalette(activity.palette)
            }
            // All four avatar colors follow the palette, so avatar accents match the tinted
            // toolbar.
            activity.binding.avatar.loadingProgressBarColorRes = activity.palette.colorRes()
            activity.binding.avatar.nameAbbreviationColorRes = activity.palette.colorRes()
            activity.binding.avatar.borderColorRes = activity.palette.colorRes()
            activity.binding.avatar.cameraColorRes = activity.palette.colorRes()
        }
        // This check uses viewModel.cydador.writable, not the draft's writable flag.
        activity.setOptionalAction(activity.viewModel.cydador.badges.contains(GroupOption.HideMemberList) && !activity.viewModel.cydador.writable, activity.binding.membersItem, OpenMembersListAction(activity))
        val isHideInviteMember = activity.viewModel.cydador.badges.contains(GroupOption.HideInviteMember)
        activity.setOptionalAction(isHideInviteMember, activity.binding.inviteMembersItem, OpenInviteMembersAction(activity))
        // The hint is only ever hidden here and never shown again, so it stays gone after the flag
        // clears.
        if (isHideInviteMember) {
            activity.binding.inviteMembersHint.visibility = View.GONE
        }
    }
}
