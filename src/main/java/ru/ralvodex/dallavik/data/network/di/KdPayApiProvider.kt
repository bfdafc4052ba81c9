/*
 * Builds the KdPayApi Retrofit service on its own client instead of through createService.
 * Requests get no auth interceptors, a RetryInterceptor wraps each call, and errors go through
 * RProcErrorConverter instead of MiddlewareErrorConverter. Log messages use a fixed tag rather
 * than the interface name.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.ralvodex.base.core.AppConfigField
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.HTTP_LOG_LEVEL
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.api.KdPayApi
import ru.ralvodex.dallavik.data.network.client.HttpClient
import ru.ralvodex.dallavik.data.network.converters.RProcErrorConverter
import ru.ralvodex.dallavik.data.network.interceptors.RetryInterceptor

internal class KdPayApiProvider @Inject constructor(
  val moshi: Moshi,
  val retryInterceptor: RetryInterceptor,
  val appSchedulers: AppSchedulers
) : Provider<KdPayApi> {
  override fun get(): KdPayApi {
    val loggingInterceptor = HttpLoggingInterceptor { message ->
      prettyPrintIfJson(message, "R-Proc")
    }.apply { level = HTTP_LOG_LEVEL }
    // RetryInterceptor is an application interceptor outside the network-level logger, so each
    // request it passes down the chain is logged separately.
    val httpClient = HttpClient.httpClient
        .newBuilder()
        .addNetworkInterceptor(loggingInterceptor)
        .addInterceptor(retryInterceptor)
        .build()

    // Only release and internal builds reach the production host, and all others use the test
    // host.
    val baseUrl = if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
      "https://smart-api.r-proc.net/v2/"
    } else {
      "http://smart-api.test.r-proc.net/v2/"
    }

    return Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(
                appSchedulers.io,
                RProcErrorConverter()
            )
        )
        .client(httpClient)
        .baseUrl(baseUrl)
        .build()
        .create(KdPayApi::class.java)
  }
}
