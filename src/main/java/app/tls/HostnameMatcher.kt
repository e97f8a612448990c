/*
 * Decides whether a TLS peer's first certificate covers the requested host by comparing the host
 * with subject alternative names. verify rejects non-ASCII hosts, and matchesHostname then
 * branches. IP literals are canonicalized and compared with iPAddress entries. Other names are
 * lowercased and matched against dNSName entries, where one leading wildcard label is allowed.
 * isAscii is a UTF-8 length check applied to both hosts and patterns.
 */
package app.tls

import app.host.HostCanonicalizer
import app.net.HostPatterns
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object HostnameMatcher : HostnameVerifier {

    /**
     * Keeps entries with at least two elements whose first element equals type, and returns their
     * second elements as strings. A missing extension or an unparseable one gives an empty list.
     */
    fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        try {
            return certificate
                .subjectAlternativeNames
                ?.filter { it != null && it.size >= 2 && it[0] == type }
                ?.mapNotNull { it[1] as String? }
                .orEmpty()
        } catch (_: CertificateParsingException) {
            return emptyList()
        }
    }

    /** Returns true if the UTF-8 encoding of [s] takes as many bytes as [s] has chars. */
    fun isAscii(s: String): Boolean {
        // Sums the UTF-8 byte length per char or surrogate pair. For example, "é" adds 2 bytes for
        // 1 char, so the totals differ and the result is false.
        var byteCount = 0L
        var i = 0
        while (i < s.length) {
            val c = s[i]
            if (c < '\u0080') {
                byteCount += 1
            } else if (c < '\u0800') {
                byteCount += 2
            } else if (c < '\ud800' || c > '\udfff') {
                byteCount += 3
            } else {
                val next = if (i + 1 < s.length) s[i + 1] else '\u0000'
                if (c <= '\udbff' && next >= '\udc00' && next <= '\udfff') {
                    // Surrogate pair
                    byteCount += 4
                    i += 2
                    continue
                }
                // Unpaired surrogate counts as a single byte
                byteCount += 1
            }
            i++
        }
        return s.length == byteCount.toInt()
    }

    fun matchesHostname(hostname: String, certificate: X509Certificate): Boolean {
        val isIpAddress = HostPatterns.IP_ADDRESS.matches(hostname)
        return when {
            isIpAddress -> {
                val hostAddress = HostCanonicalizer.canonicalize(hostname)
                // 7: iPAddress entries
                val alIP: List<String> = getSubjectAltNames(certificate, 7)
                alIP.any { hostAddress == HostCanonicalizer.canonicalize(it) }
            }

            else -> {
                // Locale.US keeps lowercasing free of locale-specific rules such as the Turkish
                // dotless i.
                val asciiHostname = if (isAscii(hostname)) hostname.lowercase(Locale.US) else hostname
                // 2: dNSName entries
                val alDNS: List<String> = getSubjectAltNames(certificate, 2)
                alDNS.any { matchesDnsName(asciiHostname, it) }
            }
        }
    }

    /**
     * Empty names, a leading dot or a trailing double dot are rejected, for host and pattern
     * alike, before any comparison.
     */
    private fun matchesDnsName(hostname: String, pattern: String): Boolean {
        if (hostname.isEmpty() ||
            hostname.startsWith(".") ||
            hostname.endsWith("..")
        ) {
            return false
        }
        if (pattern.isEmpty() ||
            pattern.startsWith(".") ||
            pattern.endsWith("..")
        ) {
            return false
        }
        // Ensure a trailing dot on both names
        val hostnameDot = if (hostname.endsWith(".")) hostname else "$hostname."
        // The trailing dot makes "example.com" and "example.com." equal. Only the pattern is
        // lowercased here, because the caller has already lowercased the host.
        var patternDot = if (pattern.endsWith(".")) pattern else "$pattern."
        if (isAscii(patternDot)) {
            patternDot = patternDot.lowercase(Locale.US)
        }

        when {
            // Not a pattern -> direct compare
            !patternDot.contains("*") -> return hostnameDot == patternDot
            // Ensure valid pattern
            !patternDot.startsWith("*.") ||
                    patternDot.indexOf('*', 1) != -1 ||
                    hostnameDot.length < patternDot.length ||
                    "*." == patternDot ->
                return false
        }
        // Compare the suffix
        val suffix = patternDot.substring(1) // ".suffix"
        // By here the pattern is "*." plus more text with no other '*', and the host is at least
        // as long. For example, with "*.example.com." the suffix is ".example.com.". For
        // "api.example.com." the suffix starts at 3 and no dot comes before it, so it matches. For
        // "a.b.example.com." there is a dot at 1, so it does not match.
        if (!hostnameDot.endsWith(suffix)) return false
        // The prefix must not contain a dot '.'
        val suffixStartIdx = hostnameDot.length - suffix.length
        if (suffixStartIdx <= 0) return true // endsWith check above already guarantees suffix match
        val lastDotBeforeSuffix = hostnameDot.lastIndexOf('.', suffixStartIdx - 1)
        return lastDotBeforeSuffix == -1
    }

    /**
     * Returns `true` if the first peer certificate of [session] matches [host].
     */
    override fun verify(host: String, session: SSLSession): Boolean {
        // An SSLException raised while reading the peer certificates, such as an unverified peer,
        // yields false instead of propagating.
        return isAscii(host) && try {
            val certificate = session.peerCertificates[0] as X509Certificate
            matchesHostname(host, certificate)
        } catch (_: SSLException) {
            false
        }
    }
}
