// Stand-in for the Firebase Realtime Database store set-up: a database's in-memory tree
// (MemoryTree), after which its settings are frozen.
package core

import app.remote.RemoteDatabase
import com.google.firebase.database.MemoryTree

object StoreFactory {
    @JvmStatic
    fun create(config: RemoteDatabase.Config, app: appcore.App, database: RemoteDatabase): MemoryTree {
        synchronized(config) { config.i = true }
        return MemoryTree.forUrl(database.url)
    }
}
