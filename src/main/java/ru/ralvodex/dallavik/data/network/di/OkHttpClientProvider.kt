/*
 * Builds the OkHttpClient bound for injection: the base HttpClient.httpClient plus a network
 * logger with a fixed tag and the injected AuthSmartKitStateInterceptor. Unlike prettyPrintIfJson,
 * this logger writes each message raw.
 */
package ru.ralvodex.dallavik.data.network.di

import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.ralvodex.dallavik.data.network.HTTP_LOG_LEVEL
import ru.ralvodex.dallavik.data.network.client.HttpClient
import ru.ralvodex.dallavik.data.network.interceptors.AuthSmartKitStateInterceptor
import timber.log.Timber

internal class OkHttpClientProvider @Inject constructor(
    val authExpiredStateInterceptor: AuthSmartKitStateInterceptor
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Timber.tag("Manzana").i(message)
        }.apply { level = HTTP_LOG_LEVEL }

        // newBuilder leaves the base client untouched, so other services built from it do not gain
        // these interceptors.
        return HttpClient.httpClient.newBuilder()
            .addNetworkInterceptor(loggingInterceptor)
            .addNetworkInterceptor(authExpiredStateInterceptor)
            .build()
    }
}
