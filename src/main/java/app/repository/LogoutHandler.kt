/*
 * Logs the user out. onToggle first composes one chain of cleanup work: leaving the user's
 * notification topics when they are enabled, clearing orders, wiping the chat tables and the chat
 * disk cache, and, if asked, deleting the access token on the server. It then waits on the calling
 * thread for up to 20 seconds. An Exception from the wait or from the chain is logged and passed
 * to the error handler, and the logout carries on. Local session data is cleared next, and the
 * logout broadcast goes out last.
 */
package app.repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import api.OrderApi
import api.ProfileApi
import app.api.AuthTokenApi
import auth2.TokenStore
import app.form.model.FormField
import app.local.dao.ConfigurationDao
import app.network.ErrorHandler
import database.ClearableDatabase
import database.ClearableHistory
import app.ui3.ToggleListener
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Helper class to logout the user.
 */
class LogoutHandler(
    val context: Context,
    val session: FormField,
    val pushTokenStore: TokenStore,
    val preferences: NotificationCounter,
    val chatService: ClearableDatabase,
    val authStore: ClearableHistory,
    val tokenRepository: AuthTokenApi,
    val chatRepository: rz.d_2,
    val syncManager: OrderApi,
    val errorHandler: ErrorHandler,
    val userStore: ConfigurationDao,
    val topicsEnabled: Boolean,
    val logoutApi: ProfileApi,
) : ToggleListener {

    override fun onToggle(
        directToOnboarding: Boolean,
        refreshToken: Boolean,
    ) {
        // Unsubscribe from the user topics when enabled; failures are logged and ignored.
        val configuration = userStore.getConfiguration()
        // A stored configuration decides first. If it has topics turned off, the unsubscribe is
        // skipped even when topicsEnabled is true. topicsEnabled counts only when no configuration
        // is stored.
        val logoutApiCall: cx.a_2 = if (configuration?.notificationTopicsEnabled == true ||
            (configuration == null && topicsEnabled)
        ) {
            logoutApi.deleteProfile()
                .m {
                    x00.a_2.a.e(it, "Failed to unsubscribed from user topics")
                    errorHandler.handle(it)
                    true
                }
        } else {
            nx.c_2.i
        }
        // Remove the push tokens from the chats; failures are logged and ignored.
        val clearedChats = logoutApiCall
            .q(ey.a_2.c)
            .d(
                syncManager.clearOrders()
                    .q(ey.a_2.c),
            )
            .m {
                x00.a_2.a.e(it, "Failed to remove push tokens from chats")
                errorHandler.handle(it)
                true
            }
        // Clear the local chat data and evict every cache entry.
        val clearedChatCache = clearedChats.d(
            nx.f_2(
                Callable {
                    // None of the code in this Callable runs while the chain is being built.
                    chatService.clearTables()
                    val diskCache = chatRepository.i
                    // The cache changes are made while holding the cache object's lock. The values
                    // are copied to an array first, so the C(entry) loop walks a snapshot and not
                    // the live map o.
                    synchronized(diskCache) {
                        diskCache.e()
                        val entries = diskCache.o.values.toTypedArray()
                        for (entry in entries) {
                            diskCache.C(entry)
                        }
                        diskCache.u = false
                    }
                    Unit
                },
            ),
        )
        // Wait up to 20 seconds for the network tasks; a failure is logged and the logout goes on.
        val exception = try {
            // Optionally delete the access token on the server as well.
            val withTokenRelease = if (refreshToken) {
                // A missing access token becomes an empty string, so deleteToken is still
                // requested and the token release is not skipped.
                val accessToken = pushTokenStore.getAccessToken() ?: ""
                val request = tokenRepository.deleteToken(accessToken)
                clearedChatCache.d(nx.i_2(request))
            } else {
                clearedChatCache
            }
            val completable = withTokenRelease
                .q(ey.a_2.c)
                .g(ErrorLogger)
            val observer = mx.e_2<Any?>()
            completable.b(observer)
            // The wait is skipped when count is already zero. On an interrupt, or when await
            // returns false after 20 seconds, d() is called on the observer before throwing, and
            // the TimeoutException is caught below as the value of exception.
            if (observer.count != 0L) {
                val finished = try {
                    observer.await(20L, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    observer.d()
                    throw yx.e_2.e(e)
                }
                if (!finished) {
                    observer.d()
                    throw TimeoutException("Logout timed out")
                }
            }
            // An error that the observer recorded is also thrown through yx.e_2.e, so a failed
            // chain is not passed over in silence.
            val error = observer.j
            if (error != null) {
                throw yx.e_2.e(error)
            }
            null
        } catch (e: Exception) {
            e
        }
        if (exception != null) {
            x00.a_2.a.e(exception, "Failed to complete network logout tasks")
            errorHandler.handle(exception)
        }
        // Clear the local session data.
        val sharedPreferences = i1.a_2.a(preferences.context)
        // This runs whether or not the network phase failed. apply writes the removal of the
        // notification count in the background.
        sharedPreferences
            .edit()
            .remove("notification.count")
            .apply()
        session.reset()
        pushTokenStore.clearTokens()
        authStore.clearTables()
        // Send the logout broadcast explicitly to every receiver that handles it.
        val intent = Intent("com.cydador.android.loggedout")
            .putExtra("com.cydador.android.directtoonboarding", directToOnboarding)
        // Each matching receiver gets its own copy of the intent with an explicit component,
        // because newer Android versions deliver most implicit broadcasts to no manifest-declared
        // receiver. Copying the intent leaves the template without a component. When no receiver
        // matches, nothing is sent.
        val resolves = context.packageManager.queryBroadcastReceivers(intent, 0)
        for (resolveInfo in resolves) {
            val explicit = Intent(intent)
            val activityInfo = resolveInfo.activityInfo
            val component = ComponentName(
                activityInfo.applicationInfo.packageName,
                activityInfo.name,
            )
            explicit.component = component
            context.sendBroadcast(explicit)
        }
    }

    /**
     * Passed to g on the finished chain, it logs each throwable it receives under a generic
     * message.
     */
    private object ErrorLogger : ix.f_2<Throwable> {
        override fun accept(error: Throwable) {
            x00.a_2.a.e(error, "Failed")
        }
    }
}
