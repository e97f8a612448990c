package app.tls

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Orders the peer's certificates from the leaf up to a trust anchor by checking signatures, not by
 * the order sent.
 */
class CertificateChainCleaner(val trustAnchors: TrustRootIndex) : CertificateChainCleanerBase() {
    @Throws(SSLPeerUnverifiedException::class)
    override fun checkChain(chain: List<Certificate>, hostname: String): MutableList<Certificate> {
        var toVisit = ArrayDeque(chain)
        val result: MutableList<Certificate> = ArrayList<Certificate>()
        // The first certificate is taken as the leaf; an empty chain throws NoSuchElementException
        // here.
        result.add(toVisit.removeFirst())
        var foundTrustedCertificate = false

        // At most 9 steps; a chain needing more falls through to the "too long" exception.
        for (c in 0..8) {

            val toVerify = result[result.size - 1] as X509Certificate

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
            // the end of the chain unless it's already present. (That would happen if the first
            // certificate in the chain is itself self-signed.)
            val trustedCert = trustAnchors.findIssuer(toVerify)
            if (trustedCert != null) {
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }
                // A self-signed anchor ends the walk; otherwise the search continues from the
                // anchor just added.
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result
                }
                // Remembered so that a later dead end still returns the chain instead of throwing.
                foundTrustedCertificate = true
                continue
            }

            // Search for a certificate in the chain that signed this cert.
            val iterator: MutableIterator<Certificate> = toVisit.iterator()
            var foundCertificateSigner = false
            while (iterator.hasNext()) {
                val signingCert = iterator.next() as X509Certificate
                if (verifySignedBy(toVerify, signingCert)) {
                    // Removed so each sent certificate is used at most once.
                    iterator.remove()
                    result.add(signingCert)
                    foundCertificateSigner = true
                    break
                }
            }
            if (foundCertificateSigner) continue

            // We've reached the end of this chain and there are no more trusted certificates.
            if (foundTrustedCertificate) {
                // The chain ends at a trusted certificate that is not self-signed, and that is
                // accepted.
                return result
            }
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }

        // The chain is too long!
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    /** Returns true if [certificate1] was signed by [certificate2].  */
    fun verifySignedBy(certificate1: X509Certificate, certificate2: X509Certificate): Boolean {
        // The name comparison is cheap and skips the signature check for unrelated pairs.
        if (certificate1.issuerDN != certificate2.subjectDN) {
            return false
        }
        try {
            certificate1.verify(certificate2.publicKey)
            return true
        } catch (_: GeneralSecurityException) {
            return false
        }
    }

    /**
     * Equality and hashCode depend only on the trust anchors.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is CertificateChainCleaner &&
                other.trustAnchors == this.trustAnchors
    }

    override fun hashCode(): Int {
        return trustAnchors.hashCode()
    }
}
