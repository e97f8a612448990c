// Stand-in for the Firebase app (also n9.c_2): its name, its options (c: c the database URL,
// f the storage bucket) and its components (d). The database URL only names the in-memory tree;
// it can be set with the system property firebase.database.url.
package appcore

class App private constructor(@JvmField val name: String, @JvmField val c: Options) {
    class Options(@JvmField val c: String?, @JvmField val f: String?)

    @JvmField val d = Components(this)

    class Components(app: App) {
        private val database = ja.k_2(app)

        @Suppress("UNCHECKED_CAST")
        fun <T> a(type: Class<T>): T =
            if (type == ja.k_2::class.java) database as T else throw IllegalArgumentException("No component $type")
    }

    /** The app is never deleted here, so it is always valid. */
    fun a() = ensureValid()

    fun ensureValid() {}

    companion object {
        private var default: App? = null

        /** Makes a new default app, as Firebase's start-up provider does once a process starts. */
        @JvmStatic
        @Synchronized
        fun initialize(): App = App("[DEFAULT]", Options(System.getProperty("firebase.database.url", "https://default.firebaseio.local"),
            System.getProperty("firebase.storage.bucket"))).also { default = it }

        @JvmStatic
        @Synchronized
        fun c(): App = default ?: initialize()

        /** Only the default app exists here. */
        @JvmStatic
        fun forName(name: String): App =
            if (name == c().name) c() else throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
    }
}
