// Fetch2's Fetch under its shrunken name (Fetch2 is not served here): the download manager built
// from a configuration. d_2.b_2 is Fetch.Impl, whose a(configuration) is getInstance; d_2.a is the
// same Impl.
package rv

class d_2(val configuration: e_2) {

    class b_2 {
        /** getInstance */
        fun a(configuration: e_2): d_2 = d_2(configuration)

        companion object {
            @JvmField val a = b_2()
        }
    }

    companion object {
        @JvmField val a = b_2.a
    }
}
