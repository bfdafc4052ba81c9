/*
 * Sends one HTTPS request through the standard URLConnection API and always returns a Response
 * rather than throwing. execute opens the connection, rejects non-HTTPS ones, lets a apply headers
 * and client settings, writes the POST body, reads the status, headers and both bodies, and then
 * disconnects.
 */
package com.yandex.metrica.network.impl

import com.yandex.metrica.network.Call
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.Response
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import app.net.ConnectionErrorStream
import app.net.ConnectionInputStream

class c(
    client: NetworkClient,
    request: Request,
    urlProvider: d_2
) : Call {
    @JvmField
    val a: NetworkClient = client

    @JvmField
    val b: Request = request

    @JvmField
    val c: d_2 = urlProvider

    override fun execute() : Response {
        val urlConnection = try {
            URL(b.url).openConnection();
        } catch (e: Throwable) {
            // A malformed URL or a failure to open the connection ends here with a Response that
            // holds only the throwable.
            return Response(e);
        }
        if (urlConnection !is HttpsURLConnection) {
            return Response(
                IllegalArgumentException(
                    "Connection created for ${b.url} does not represent https connection"
                )
            );
        }
        var responseCode: Int = 0
        var responseHeader: Map<String, List<String>>? = null
        var responseBody = byteArrayOf()
        var errorBody = byteArrayOf()
        var throwable: Throwable? = null
        val success = try {
            // Configuration has to come first, because touching the output stream or the response
            // code connects, and after that request properties can no longer be set.
            a(urlConnection)
            if (b.method == "POST") {
                urlConnection.doOutput = true
                urlConnection.outputStream?.use {
                    it.write(b.body)
                    it.flush()
                }
            }
            responseCode = urlConnection.responseCode
            responseHeader = urlConnection.headerFields
            // Both reads are capped by the client's maxResponseSize. If a later step throws, the
            // code and headers already read stay in the Response, which is marked unsuccessful.
            responseBody = e_2.a.a(a.maxResponseSize, ConnectionInputStream(urlConnection))
            errorBody = e_2.a.a(a.maxResponseSize, ConnectionErrorStream(urlConnection))
            true
        } catch (e: Throwable) {
            throwable = e
            false
        }
        // Errors from disconnect are ignored so they cannot replace the result gathered above.
        try {
            urlConnection.disconnect()
        } catch (_: Throwable) {

        }
        return Response(success, responseCode, responseBody, errorBody, responseHeader, throwable);
    }

    /**
     * A null client setting keeps the connection's default. Headers are added rather than set, so
     * values for a repeated key accumulate.
     */
    fun a(httpsURLConnection: HttpsURLConnection) {
        for ((key, value) in b.headers) {
            httpsURLConnection.addRequestProperty(key, value)
        }
        a.readTimeout?.let {
            httpsURLConnection.readTimeout = it
        }
        a.connectTimeout?.let {
            httpsURLConnection.connectTimeout = it
        }
        a.useCaches?.let {
            httpsURLConnection.useCaches = it
        }
        a.instanceFollowRedirects?.let {
            httpsURLConnection.instanceFollowRedirects = it
        }
        httpsURLConnection.requestMethod = b.method
        a.sslSocketFactory?.let {
            httpsURLConnection.sslSocketFactory = it
        }
    }
}
