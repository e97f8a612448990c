// Stand-in for the open-measurement ad-session context (ads are not rebuilt): what a session measures.
package id

class a_2 private constructor(val partner: c_2, val partnerName: String, val resources: List<d_2>, val customReference: String) {
    companion object {
        @JvmStatic
        fun a(partner: c_2, partnerName: String, resources: List<d_2>, customReference: String) =
            a_2(partner, partnerName, resources, customReference)
    }
}
