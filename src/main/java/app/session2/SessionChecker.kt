package app.session2

import api.AccountSource
import java.util.concurrent.Callable
import rx.Single2
import singles.CallableSingle

class SessionChecker(val session: AccountSource) {

    /**
     * Is logged in
     *
     * Determines whether we have logged in or not.
     *
     * @return [Single2] emitting whether [AccountSource.getSyncState] is non-null
     */
    fun isLoggedIn(): Single2<Boolean> =
        CallableSingle(Callable { session.getSyncState() != null })
}
