/*
 * Carries out the action for a clicked notification item received from the text builder's actions.
 * Each item kind opens a screen in one of three ways: an explicit activity class, a package-scoped
 * action intent with a configuration extra, or a custom tab. After navigating, an unread
 * notification is written back as read through the view model's analytics repository on the
 * background scheduler, and failures go to MarkNotificationReadFailureHandler. The write-back runs
 * for any item with a non-null notification, including kinds the when ignores.
 */
package app.notifications3

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.cydador.android.core.Actions
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.pay.PayWrapperActivity
import com.vitastudent.my.R
import app.calendar.ModelConverters
import rxjava.ext.subscribeCompletableBy
import ey.WorkerSchedulers
import app.links.CustomTabs
import requiredinfo2.IntentFactory
import notification.Notification2
import notification.NotificationData
import app.notification2.NotificationTextBuilder.NotificationItem
import app.model6.Token as CommunityViewConfiguration
import app.model6.Destination as PostWithPayment
import java.util.Collections
import java.util.Objects

class PostActionObserver<T>(private val fragment: NotificationsFragment) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        val item = t as NotificationItem
        when (item) {
            is NotificationItem.UserAndPairItem -> {
                val context = fragment.requireContext()
                val fields = item.fields
                val communityId = fields.communityId
                val title = fields.title
                val subtitle = fields.subtitle
                val originalTitle = fields.originalTitle
                // The fourth argument flags whether a parent post replaced the shown title;
                // originalTitle is non-null only when NotificationActionHandler found both parent
                // fields.
                val configuration = PostWithPayment.ResolvedDestination(
                    communityId, title, subtitle, originalTitle != null, originalTitle
                )
                fragment.startActivity(
                    ModelConverters.withPackage(Intent("action.launch.postwithpayment"), context)
                        .putExtra("arg.postwithpayment.configuration", configuration)
                )
            }

            is NotificationItem.UserOnlyItem -> {
                // Opens PayWrapperActivity and then finishes the current activity, so it is
                // removed from the back stack.
                fragment.requireContext().let {
                    it.startActivity(Intent(it, PayWrapperActivity::class.java))
                }
                fragment.requireActivity().finish()
            }
            is NotificationItem.UserAndNameItem -> {
                val intent = IntentFactory.create(
                    fragment.requireContext(),
                    SyriTorListActivity::class.java,
                    "CYDADOR_MODEL",
                    item.community
                )
                // Membership requests add LAUNCH_REQUESTS=true to the SyriTorListActivity intent,
                // while accepted memberships use the plain newIntent.
                intent.putExtra("LAUNCH_REQUESTS", true)
                fragment.startActivity(intent)
            }
            is NotificationItem.UserAndTargetItem -> {
                fragment.startActivity(
                    SyriTorListActivity.newIntent(fragment.requireContext(), item.community)
                )
            }
            is NotificationItem.UserAndTextsItem -> {
                val context = fragment.requireContext()
                // communityId and externalPostId are the profile's title and count as set by
                // NotificationActionHandler. CLEAR_TOP closes any activities above an existing
                // instance of the target in the task.
                val configuration = Actions.OpenPostByExternalId.Configuration(item.communityId, item.externalPostId)
                fragment.startActivity(
                    ModelConverters.withPackage(Intent("action.launch.openpostbyexternalid"), context)
                        .putExtra("arg.openpostbyexternalid.configuration", configuration)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            is NotificationItem.UserAndTextItem -> {
                // A null url means the click opens nothing, but the read update below still runs.
                item.url?.let { url ->
                    CustomTabs.launch(
                        fragment.requireContext(),
                        Uri.parse(url),
                        R.color.colorPrimary
                    )
                }
            }

            is NotificationItem.UserAndEntityItem -> {
                val context = fragment.requireContext()
                val configuration = CommunityViewConfiguration(item.communityId)
                fragment.startActivity(
                    ModelConverters.withPackage(Intent("action.launch.padoqview"), context)
                        .putExtra("arg.padoqview.configuration", configuration)
                )
            }

            else -> {
            }
        }

        val summary = item.notification
        if (summary != null) {
            val viewModel = fragment.viewModel
            Objects.requireNonNull(viewModel)
            // active holds the stored unread flag, and only unread notifications trigger a write.
            val unread = summary.active
            if (unread) {
                val repository = viewModel.analytics
                val h = summary.profile
                // The profile's fields back under NotificationData's names (NotificationMapper's inverse).
                val data = NotificationData(
                    h.title,
                    h.name,
                    h.surname,
                    h.address?.toDomainPalette(),
                    avatarUrl = h.email,
                    iconUrl = h.phone,
                    actionText = h.location,
                    actionUrl = h.village,
                    groupName = h.region,
                    count = h.age,
                    groupId = h.school,
                    communityName = h.occupation,
                    communityId = h.showId,
                    payload = h.avatarUrl,
                    postId = h.iconUrl,
                    commentId = h.title1,
                    pollId = h.actionText,
                    extra = h.groupName,
                    footer = h.count
                )
                // Notification2's read flag carries the stored "new" flag: false marks the row read.
                val update = repository.updateNotifications(
                    Collections.singletonList(
                        Notification2(summary.title, summary.type, summary.createdAt, false, data)
                    )
                )
                Objects.requireNonNull(viewModel.schedulers)
                val disposable = update.runOn(WorkerSchedulers.BACKGROUND)
                    .subscribeCompletableBy(MarkNotificationReadFailureHandler(viewModel, summary))
                viewModel.disposables.add(disposable)
            }
        }
    }
}
