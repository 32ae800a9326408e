package app.tls

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class PeerCertificates(
    @JvmField val source: DivideFilter,
    @JvmField val certificates: List<Certificate>,
    @JvmField val hostname: String,
) : () -> List<X509Certificate> {

    /**
     * Uses the cleaner's chain when one is set and returns non-null; otherwise the given chain
     * stands. Every entry must be an X509Certificate or the cast throws.
     */
    override fun invoke(): List<X509Certificate> {
        var certificates: List<Certificate> = this.certificates
        val cleaner = source.certificateChainCleaner
        if (cleaner != null) {
            val list = cleaner.بﺙذن(hostname, certificates)
            if (list != null) {
                certificates = list
            }
        }
        return MutableList(certificates.size) { i ->
            certificates[i] as X509Certificate
        }
    }
}
