// Stand-in for the open-measurement ad session (ads are not rebuilt): b is its id; it measures nothing.
package id

import java.util.UUID

class e_2(val configuration: s4.m_2, val context: a_2) {
    @JvmField val b: String = UUID.randomUUID().toString()
}
