/*
 * When run, passes a fixed success message to x00.a_2.a.a.
 */
package app.postdetails

object MarkPostNotNewSuccess : io.reactivex.functions.Action {

    override fun run() {
        x00.a_2.a.a("Successfully set post to not new")
    }
}
