// Stand-in for the Firebase Realtime Database server values: a is the server timestamp,
// which the in-memory tree (MemoryTree) replaces with the time of the write.
package ja

object o_2 {
    @JvmField val a: Map<String, String> = mapOf(".sv" to "timestamp")
}
