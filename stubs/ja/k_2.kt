// Stand-in for the Firebase Realtime Database component of an app: one database per URL.
package ja

class k_2(private val app: appcore.App) {
    private val instances = mutableMapOf<String, j_2>()

    @Synchronized
    fun a(url: String): j_2 = instances.getOrPut(url) { j_2(url, app) }
}
