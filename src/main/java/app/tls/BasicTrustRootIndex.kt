/*
 * Indexes a fixed set of CA certificates by subject name so findIssuer can pick the one that
 * signed a given certificate. Candidates whose subject equals the certificate's issuer are tried
 * in insertion order, and the first whose public key verifies the signature is returned. Equality
 * follows the grouped map.
 */
package app.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    val certificatesByIssuer: Map<X500Principal, Set<X509Certificate>>

    init {
        val map = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            // Keyed by subject, so several CAs sharing one name end up in one set.
            val set = map.getOrPut(caCert.subjectX500Principal) { LinkedHashSet<X509Certificate>() }
            set += caCert
        }
        certificatesByIssuer = map
    }

    override fun findIssuer(ca: X509Certificate): X509Certificate? {
        val subject = ca.issuerX500Principal
        val responses = certificatesByIssuer[subject]
        if (responses.isNullOrEmpty()) return null

        for (response in responses) {
            try {
                // A verification failure only moves on to the next candidate; if none verifies,
                // the method returns null.
                ca.verify(response.publicKey)
                return response
            } catch (_: Exception) {
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is BasicTrustRootIndex &&
                other.certificatesByIssuer == this.certificatesByIssuer
    }

    override fun hashCode(): Int {
        return this.certificatesByIssuer.hashCode()
    }
}
