/*
 * Implements each abstract Listener callback as a no-op; the context argument is unused.
 */
package app.listener

import android.content.Context
import user.UserProfile

class ContextListener(context: Context?) : Listener() {
    override fun onStart() {}
    override fun onStop() {}
    override fun onAdd(profile: UserProfile) {}
    override fun onRemove(profile: UserProfile) {}
}
