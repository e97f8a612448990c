/*
 * Turns an app launch URI into at most one navigation destination by starting or re-initialising a
 * Branch session and reading the referral parameters Branch returns. As a MaybeOnSubscribe, the
 * Branch session runs when something subscribes, and the callback finishes the Maybe in one of
 * three ways. It succeeds with an Invite, Post, Offer or Verification destination. It completes
 * empty when there is no link data, the type is unknown or a required field is missing. It errors
 * only when Branch reports a failure. Unknown types and missing fields are sent to deps.logger as
 * IllegalArgumentException instead of failing the stream.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import app.booking2.optSanitizedString
import com.cydador.android.core.navigation.Destination as LaunchAction
import com.cydador.android.domain.model.deeplink.DeepLink
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import logging.Logger
import org.json.JSONObject

/**
 * uri is passed to Branch as session data, and isAppLink decides whether the session is
 * re-initialised or started fresh.
 */
class DeepLinkHandler(
    val deps: DeepLinkDependencies,
    val uri: Uri?,
    val activity: Activity,
    val isAppLink: Boolean) : MaybeOnSubscribe<LaunchAction> {

    /**
     * Each subscription builds a new callback and starts a session, so the Maybe stays open until
     * Branch invokes onInitFinished.
     */
    override fun subscribe(emitter: MaybeEmitter<LaunchAction>) {
        Logger.tree.info("Handling launch: $uri")

        val callback = object : Branch.BranchReferralInitListener {
            override fun onInitFinished(refParams: JSONObject?, error: BranchError?) {
                // A Branch error is checked before the parameters and ends the stream with
                // onError, carrying the error's text in an IllegalStateException.
                error?.let {
                    Logger.tree.error("Failed to get deep link info: $it")
                    emitter.onError(IllegalStateException(it.toString()))
                    return
                }

                // Null parameters mean there is no link data, so the Maybe completes without a
                // value.
                if (refParams == null) {
                    emitter.onComplete()
                    return
                }

                Logger.tree.info("Deep link from branch: $refParams")
                val type = refParams.optSanitizedString("type")
                val verificationCode = refParams.optSanitizedString("verification_code")

                // Logs the missing field and completes empty, so a malformed link never surfaces
                // as a stream error.
                val reportMissingField = { field: String ->
                    val exception = IllegalArgumentException("No ${field} specified for invite")
                    deps.logger.onError(exception)
                    emitter.onComplete()
                }

                when {
                    // type takes precedence over verification_code: if both are present, the
                    // verification code is ignored.
                    type != null -> when {
                        type.equals(DeepLink.Type.Invite.value) -> {
                            Logger.tree.info("Is an invite deep link: $refParams")
                            val cydador = refParams.optSanitizedString("cydador")

                            if (cydador == null) {
                                reportMissingField("cydador")
                                return
                            }

                            emitter.onSuccess(LaunchAction.Invite(cydador))
                        }
                        type.equals(DeepLink.Type.Post.value) -> {
                            val cydadorName = refParams.optSanitizedString("cydadorName")
                            val postId = refParams.optSanitizedString("postId")
                            val postUri = refParams.optSanitizedString("postUri")

                            // Fields are checked in order and only the first missing one is
                            // reported; for example, when both cydadorName and postId are absent,
                            // only cydadorName is logged.
                            when {
                                cydadorName == null -> reportMissingField("cydadorName")
                                postId == null -> reportMissingField("postId")
                                postUri == null -> reportMissingField("postUri")
                                else -> emitter.onSuccess(
                                    LaunchAction.Post(
                                        cydadorName = cydadorName,
                                        postId = postId,
                                        postUri = postUri
                                    )
                                )
                            }
                        }
                        type.equals(DeepLink.Type.Offer.value) -> {
                            // optInt and optLong return 0 for an absent or non-numeric key.
                            // offer_id is the only required field, so 0 counts as missing, while
                            // an absent category_id goes through as 0 and the string fields may be
                            // null.
                            val categoryId = refParams.optInt("category_id")
                            val offerCydadorName = refParams.optSanitizedString("offer_cydador_name")
                            val offerId = refParams.optLong("offer_id")
                            val offerPostId = refParams.optSanitizedString("offer_post_id")
                            val offerPostUri = refParams.optSanitizedString("offer_post_uri")

                            when {
                                offerId == 0L -> reportMissingField("offer_id")
                                else -> emitter.onSuccess(LaunchAction.Offer(
                                    offerPost = offerId,
                                    categoryId = categoryId,
                                    offerCydadorName = offerCydadorName,
                                    offerPostId = offerPostId,
                                    offerPostUri = offerPostUri
                                ))
                            }
                        }
                        else -> {
                            // An unknown type goes both to the injected error handler and to the
                            // log, and then the Maybe completes empty.
                            val exception = IllegalArgumentException("Unknown deep link type: $type")
                            deps.logger.onError(exception)
                            Logger.tree.error("Unknown deep link type: $type")
                            emitter.onComplete()
                        }
                    }

                    // A verification link is recognised only when there is no type; email_address
                    // and phone are optional and may be null.
                    verificationCode != null -> {
                        emitter.onSuccess(
                            LaunchAction.Verification(
                                verificationCode = verificationCode,
                                email = refParams.optSanitizedString("email_address"),
                                phone = refParams.optSanitizedString("phone")
                            )
                        )
                    }

                    else -> {
                        // With neither a type nor a verification code, the link carries nothing
                        // actionable, so the Maybe completes empty.
                        emitter.onComplete()
                    }
                }
            }
        }


        val branchBuilder = Branch.sessionBuilder(activity)
            .withCallback(callback)
            .withData(uri)

        // App links re-initialise the Branch session instead of starting a new one.
        when {
            isAppLink -> branchBuilder.reInit()
            else -> branchBuilder.init()
        }
    }
}
