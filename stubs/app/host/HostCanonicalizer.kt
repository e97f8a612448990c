// OkHttp's host canonicalization under a readable name, handing on to the served OkHttp: lowercases
// a name, decodes IDN, and writes an IP literal in its canonical form; null when the host is invalid.
package app.host

import okhttp3.internal.toCanonicalHost

object HostCanonicalizer {
    fun canonicalize(host: String): String? = host.toCanonicalHost()
}
