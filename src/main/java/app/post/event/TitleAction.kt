/*
 * Passes the text, parsed as an Int, to guestCount, or null when it is not a valid number.
 */
package app.post.event

class TitleAction(val fragment: PostMediaEventFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.viewModel.guestCount.l(it.toIntOrNull())
    }
}
