// OkHttp's TrustRootIndex under the readable name the app's certificate chain cleaner takes it by:
// finds the trusted CA certificate that signed a given certificate.
package app.tls

import java.security.cert.X509Certificate

interface TrustRootIndex {
    /** The trusted CA whose subject is the certificate's issuer and whose key verifies it, or null. */
    fun findIssuer(ca: X509Certificate): X509Certificate?
}
