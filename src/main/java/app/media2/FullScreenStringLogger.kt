/*
 * Sends the same fixed message as FullScreenLaunchLogger and ignores the string argument.
 */
package app.media2

object FullScreenStringLogger : (String) -> Unit {
    override fun invoke(value: String) {
        x00.a_2.a.a("Launch full screen")
    }

}
