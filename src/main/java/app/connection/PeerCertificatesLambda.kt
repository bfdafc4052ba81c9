/*
 * Lazily converts a connection's handshake peer certificates into X509 certificates, and each cast
 * throws on any other certificate type.
 */
package app.connection

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

internal class PeerCertificatesLambda(val connection: RealConnection) : () -> List<X509Certificate>
{
    override fun invoke(): List<X509Certificate>
    {
        // Throws when the connection has no handshake yet.
        val handshake = connection.handshake!!
        return handshake.peerCertificates.map {it as X509Certificate}
    }
}
