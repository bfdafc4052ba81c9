/*
 * Builds the MiddlewareApi Retrofit service with the same logger, AuthExpiredStateInterceptor,
 * Moshi and MiddlewareErrorConverter as createService. It adds no AuthInterceptor, and since
 * createService always adds one, the client is assembled here. Log messages carry a fixed tag
 * rather than the interface's simple name.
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
import ru.ralvodex.dallavik.data.network.api.MiddlewareApi
import ru.ralvodex.dallavik.data.network.client.HttpClient
import ru.ralvodex.dallavik.data.network.converters.MiddlewareErrorConverter
import ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor

internal class MiddlewareApiProvider @Inject constructor(
  val authExpiredStateInterceptor: AuthExpiredStateInterceptor,
  val moshi: Moshi,
  val appSchedulers: AppSchedulers
) : Provider<MiddlewareApi> {
  override fun get(): MiddlewareApi {
    val loggingInterceptor = HttpLoggingInterceptor { message ->
      prettyPrintIfJson(message, "Middleware")
    }.apply { level = HTTP_LOG_LEVEL }
    // The logger is added before AuthExpiredStateInterceptor, so the responses it logs are the
    // ones that interceptor has already handled.
    val httpClient = HttpClient.httpClient
        .newBuilder()
        .addNetworkInterceptor(loggingInterceptor)
        .addNetworkInterceptor(authExpiredStateInterceptor)
        .build()

    // Release and internal builds share the production host, and any other build uses staging.
    val baseUrl = if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
      "https://api.loyalty.example/api/"
    } else {
      "https://api.staging.loyalty.example/api/"
    }

    return Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(
                appSchedulers.io,
                MiddlewareErrorConverter()
            )
        )
        .client(httpClient)
        .baseUrl(baseUrl)
        .build()
        .create(MiddlewareApi::class.java)
  }
}
