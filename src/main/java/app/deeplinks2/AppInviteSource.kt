/*
 * Produces an app-invite URL for the emitter passed to a. It first calls c_2.g with the
 * interactor's context and branchUrl, then builds a link object titled with the app name and sets
 * fixed link properties. Depending on a stored flag, it either builds the link request itself or
 * hands the builder a callback. Both paths end in the same callback, which emits the URL or fails
 * the emitter with EmptyBranchUrl or BranchException.
 */
package app.deeplinks2

import com.cydador.android.core.deeplinks.DeepLinksInteractor
import com.vitastudent.my.R
import cx.w_2
import cx.y_2
import io.branch.referral.BranchError
import org.json.JSONException
import org.json.JSONObject
import xw.a_2
import yw.b0_2
import yw.c_2
import yw.e0_2

internal class AppInviteSource(private val interactor: DeepLinksInteractor) : y_2<String> {
    override fun a(emitter: w_2<String>) {
        c_2.g(interactor.context, interactor.branchUrl)
        val universalObject = a_2()
        universalObject.i = interactor.context.packageName
        universalObject.k = interactor.context.getString(R.string.core_app_invite_title, interactor.context.getString(R.string.app_name))

        val linkProperties = zw.c_2()
        linkProperties.n = "android"
        linkProperties.j = "app_invite"
        linkProperties.o = "App Invite"
        val context = interactor.context
        val callback = object : c_2.b_2 {
            override fun a(url: String?, error: BranchError?) {
                if (error == null) {
                    // A null error paired with a null URL still counts as a failure, so a null
                    // string is never emitted.
                    if (url == null) {
                        val emptyUrl = DeepLinksInteractor.EmptyBranchUrl()
                        // When the emitter's b returns false, the error goes to cy.a_2.b instead.
                        if (!(emitter as tx.a_2.a_3<String>).b(emptyUrl)) {
                            cy.a_2.b(emptyUrl)
                        }
                    } else {
                        (emitter as tx.a_2.a_3<String>).a(url)
                    }
                } else {
                    val exception = DeepLinksInteractor.BranchException(error.b, error.c)
                    if (!(emitter as tx.a_2.a_3<String>).b(exception)) {
                        cy.a_2.b(exception)
                    }
                }
            }
        }
        // When the stored tracking state flag is set, the URL is built locally and handed to the callback
        if (b0_2.p(context).a.getBoolean("bnc_tracking_state", false)) {
            // Without linkBuilder.i no request is made, so shortUrl stays null and the callback
            // below takes the EmptyBranchUrl path.
            val linkBuilder = universalObject.b(context, linkProperties)
            var shortUrl: String? = null
            if (linkBuilder.i != null) {
                val builderContext = linkBuilder.k
                val alias = linkBuilder.f
                val type = linkBuilder.g
                val tags = linkBuilder.h
                val channel = linkBuilder.b
                val feature = linkBuilder.c
                val stage = linkBuilder.d
                val campaign = linkBuilder.e
                var obj: JSONObject? = linkBuilder.a
                // An existing builder JSON object is changed in place; only a missing one is
                // replaced with a new object.
                if (obj == null) {
                    obj = JSONObject()
                }
                try {
                    obj.put("source", "android")
                } catch (jsonException: JSONException) {
                    jsonException.printStackTrace()
                }
                val defaultToLongUrl = linkBuilder.j
                // The request takes the builder's fields in order, with 0, null and false in the
                // three slots the builder does not supply.
                val urlRequest = e0_2(builderContext, alias, 0, type, tags, channel, feature, stage, campaign, obj, null, false, defaultToLongUrl)
                shortUrl = linkBuilder.i.f(urlRequest)
            }
            callback.a(shortUrl, null)
        } else {
            // On this path the builder receives the callback rather than the URL being built here.
            universalObject.b(context, linkProperties).b(callback)
        }
    }
}
