// Stand-in for the Giphy ad session wrapper (ads are not rebuilt): the session and k, the media key it was made for.
package u00

class c_2<A, B>(val session: A, @JvmField val k: B)
