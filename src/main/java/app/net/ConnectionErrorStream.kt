/*
 * Lazily supplies the HTTPS connection's error stream, which can be null.
 */
package app.net

import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

class ConnectionErrorStream(private val connection: HttpsURLConnection) : () -> InputStream? {

    override fun invoke() = connection.errorStream
}
