/*
 * Lazily supplies the connection's response stream; reading it may throw IOException.
 */
package app.net

import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

class ConnectionInputStream(private val connection: HttpsURLConnection) : () -> InputStream {

    override fun invoke(): InputStream = connection.inputStream
}
