/*
 * Produces the ScanGoApi binding the same way the SAGApi provider does; only the service type and
 * log tag differ. Each get call builds a call adapter factory on the io scheduler with a
 * SparErrorConverter, chooses a base URL from the build flags, and extends the shared HttpClient
 * with interceptors. It then hands all of these to a fresh Retrofit instance.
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
import ru.ralvodex.dallavik.data.network.api.ScanGoApi
import ru.ralvodex.dallavik.data.network.client.HttpClient
import ru.ralvodex.dallavik.data.network.converters.SparErrorConverter
import ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor
import timber.log.Timber

class ScanGoApiProvider @Inject constructor(
    private val moshi: Moshi,
    private val authInterceptor: AuthInterceptor,
    private val authExpiredStateInterceptor: AuthExpiredStateInterceptor,
    private val appSchedulers: AppSchedulers
) : Provider<ScanGoApi> {

    override fun get(): ScanGoApi {
        val callFactory = RxJava2CallAdapterFactory.createWithScheduler(
            appSchedulers.io,
            SparErrorConverter()
        )
        // When RELEASE and INTERNAL are both false, the staging host is used. Each URL ends in a
        // slash, without which Retrofit's baseUrl throws.
        val endpoint = if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
            "https://checkout.example/api/"
        } else {
            "https://staging-one.example/api/"
        }

        val httpLoggingInterceptor = HttpLoggingInterceptor { Timber.tag("ScanGoApiProvider").i(it) }.apply { level = HTTP_LOG_LEVEL }
        // Network interceptors run in the order they are added. The logger therefore wraps
        // authExpiredStateInterceptor and logs responses after that interceptor has handled them.
        val requestClient = HttpClient.httpClient.newBuilder()
            .addNetworkInterceptor(httpLoggingInterceptor)
            .addNetworkInterceptor(authExpiredStateInterceptor)
            .addInterceptor(authInterceptor)
            .build()

        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(callFactory)
            .client(requestClient)
            .baseUrl(endpoint)
            .build()
            .create(ScanGoApi::class.java)
    }
}
