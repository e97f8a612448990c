/*
 * Abstract contract that checks a certificate chain for a hostname, throwing
 * SSLPeerUnverifiedException on failure.
 */
package app.tls

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificateChainCleanerBase {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun checkChain(chain: List<Certificate>, hostname: String): List<Certificate>
}
