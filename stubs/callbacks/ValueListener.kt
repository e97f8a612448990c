// Stand-in for the Firebase installations id listener: onValue gets the new value.
package callbacks

fun interface ValueListener : ValueProvider.Listener {
    fun onValue(value: String)
}
