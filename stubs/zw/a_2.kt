// Stand-in for the Branch content metadata: E holds the custom entries.
package zw

class a_2 {
    @JvmField val E = HashMap<String, String>()
}
