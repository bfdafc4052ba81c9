/*
 * Lazily builds one shared OkHttpClient and hands it out through the httpClient property. On the
 * first read, build flags pick the builder: a plain OkHttpClient.Builder for release or internal
 * builds, otherwise createUnsafeBuilder, which sets the TLS socket factory from the default trust
 * manager. Both paths get 60-second connect, read and write timeouts. Double-checked locking on
 * the object, together with the @Volatile field, makes concurrent first reads build the client
 * only once.
 */
package ru.ralvodex.dallavik.data.network.client

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import ru.ralvodex.base.core.AppConfigField

object HttpClient {

    /**
     * Volatile so that a client assigned inside the synchronized block is seen by threads doing
     * the unlocked first check.
     */
    @Volatile
    private var client: OkHttpClient? = null

    // Uses the platform's default certificate and hostname checks; used only outside release and internal builds
    private fun createUnsafeBuilder(): OkHttpClient.Builder {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            // If the factory offers no X509TrustManager, first throws NoSuchElementException,
            // which the catch below wraps.
            val trustManager = trustManagerFactory.trustManagers
                .first { it is X509TrustManager } as X509TrustManager

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            // The trust manager is passed along with the factory that was initialised from it, so
            // both describe the same trust setup.
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            return builder

        } catch (e: Exception) {
            // Any lookup or init failure becomes an unchecked exception on the first read of
            // httpClient. The client then stays null, so a later read tries again.
            throw RuntimeException(e)
        }
    }

    val httpClient: OkHttpClient get() {
        if (client == null) {
            synchronized(this) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building another client after the first thread has set one.
                if (client == null) {
                    client =
                        if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
                            OkHttpClient.Builder()
                        } else {
                            createUnsafeBuilder()
                        }.connectTimeout(60_000, TimeUnit.MILLISECONDS)
                            .readTimeout(60_000, TimeUnit.MILLISECONDS)
                            .writeTimeout(60_000, TimeUnit.MILLISECONDS)
                            .build()
                }
            }
        }
        // Non-null here, because client is only ever assigned a built client and never reset.
        return client!!
    }

}
