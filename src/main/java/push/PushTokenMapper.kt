package push

import io.reactivex.functions.Function

/** The push token as sign-in sends it: the token Firebase Messaging gave. */
object PushTokenMapper : Function<String, String> {
    override fun apply(token: String): String = token
}
