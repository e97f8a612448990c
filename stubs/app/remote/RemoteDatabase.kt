// Stand-in for the Firebase Realtime Database instance of one database URL, under the name the
// app's factory casts it to (also ja.j_2 and database.Lineup): its settings (b, config) and,
// once used, its in-memory tree (c, store; see MemoryTree).
package app.remote

import com.google.firebase.database.MemoryTree

class RemoteDatabase(val url: String, @JvmField val app: appcore.App) {
    @JvmField val b = Config()
    @JvmField var c: MemoryTree? = null

    val config: Config get() = b

    var store: MemoryTree?
        get() = c
        set(value) {
            c = value
        }

    /** i: frozen once the database is in use; g: persistence on disk (the tree lives in memory either way). */
    class Config {
        @JvmField var i = false
        @JvmField var g = false
    }
}
