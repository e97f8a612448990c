// Stand-in for the open-measurement event owner (ads are not rebuilt).
package id

enum class b_2 { NATIVE, JAVASCRIPT, NONE }
