/*
 * Builds an invite link for a named invitee and completes the b_2 emitter once link creation
 * finishes. a fills a link object with the invitee and sharer names, an optional image and invite
 * metadata, then registers two events on it. It then passes the builder an InviteLinkCallback.
 * That callback completes the emitter on success or on error -105, and otherwise fails it with
 * error.c as the message.
 */
package app.deeplinks2

import com.cydador.android.core.deeplinks.DeepLinksInteractor
import cx.b_2
import cx.d_2
import xw.a_2
import yw.c_2

internal class InviteShareAction(
    private val interactor: DeepLinksInteractor,
    private val inviteeName: String,
    private val sharerName: String,
    private val imageUrl: String?,
) : d_2 {
    override fun a(emitter: b_2) {
        c_2.g(interactor.context, interactor.branchUrl)
        val universalObject = a_2()
        // inviteeName also goes into the metadata and the link properties under the "cydador" key.
        universalObject.i = java.lang.String.format("invite to %s", inviteeName)
        universalObject.k = java.lang.String.format("Join the %s bramble!", sharerName)
        universalObject.l = imageUrl
        val metadata = zw.a_2()
        // These keys match those put in linkProperties.m below, so both carry type and cydador.
        metadata.E.put("type", "invite")
        metadata.E.put("cydador", inviteeName)
        universalObject.n = metadata
        universalObject.d("ADD_TO_CART", null)
        universalObject.d("Viewed", null)
        val linkProperties = zw.c_2()
        linkProperties.j = "invite"
        linkProperties.o = "bramble invite"
        linkProperties.m.put("type", "invite")
        linkProperties.m.put("cydador", inviteeName)
        linkProperties.i.add("invite")
        linkProperties.k = inviteeName
        val context = interactor.context
        val callback = InviteLinkCallback(emitter)
        val linkBuilder = universalObject.b(context, linkProperties)
        // j is cleared before the callback is attached; in AppInviteSource the same builder field
        // feeds the request's last argument.
        linkBuilder.j = false
        linkBuilder.b(callback)
    }

    class InviteLinkCallback(private val callback: b_2) : c_2.b_2 {
        override fun a(url: String?, error: io.branch.referral.BranchError?) {
            if (error == null) {
                // The URL is only logged, and completion carries no value, so callers cannot read
                // the link from the emitter.
                x00.a_2.a.f("Success! Branch.io link to share: $url")
                (callback as nx.b_2.a_2).a()
            } else {
                // Error code -105 completes the action as if the link had been created
                if (error.b == -105) {
                    (callback as nx.b_2.a_2).a()
                } else {
                    (callback as nx.b_2.a_2).b(Throwable(error.c))
                    // The error is logged after the emitter has already been failed.
                    x00.a_2.a.c("An issue happened when generating deep link: $error")
                }
            }
        }
    }
}
