// Stand-in for the open-measurement SDK state (ads are not rebuilt): a.a tells whether it was
// activated, which never happens here.
package hd

object a_2 {
    @JvmField val a = State()

    class State {
        @JvmField var a = false
    }
}
