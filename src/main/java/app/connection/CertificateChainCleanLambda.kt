/*
 * Defers cleaning a handshake's peer certificate chain until the function is invoked.
 */
package app.connection

import java.security.cert.Certificate
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

internal class CertificateChainCleanLambda(
    val pinner: CertificatePinner,
    val handshake: Handshake,
    val address: Address
) : () -> List<Certificate>
{
    override fun invoke(): List<Certificate>
    {
        // Throws if the pinner has no chain cleaner; the cleaner gets the raw chain and the
        // address URL host.
        return pinner.certificateChainCleaner!!.clean(handshake.peerCertificates, address.url.host)
    }
}
