/*
 * Builds the SAGApi the injector asks for, assembling a new Retrofit service on each get call. The
 * project's call adapter factory receives the io scheduler and a SparErrorConverter, and the build
 * flags pick the base URL. A copy of the shared HttpClient gains logging plus two auth
 * interceptors, and Retrofit then joins them with Moshi.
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
import ru.ralvodex.dallavik.data.network.api.SAGApi
import ru.ralvodex.dallavik.data.network.client.HttpClient
import ru.ralvodex.dallavik.data.network.converters.SparErrorConverter
import ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor
import timber.log.Timber

class SAGApiProvider @Inject constructor(
    private val moshi: Moshi,
    private val authInterceptor: AuthInterceptor,
    private val authExpiredStateInterceptor: AuthExpiredStateInterceptor,
    private val appSchedulers: AppSchedulers
) : Provider<SAGApi> {

    override fun get(): SAGApi {
        val callFactory = RxJava2CallAdapterFactory.createWithScheduler(
            appSchedulers.io,
            SparErrorConverter()
        )

        // Release and internal builds use the first host, and all others use the staging one. Both
        // keep the trailing slash that Retrofit demands of a base URL.
        val endpoint = if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
            "https://checkout.example/api/"
        } else {
            "https://staging-one.example/api/"
        }
        val httpLoggingInterceptor = HttpLoggingInterceptor { Timber.tag("SAGApi").i(it) }.apply { level = HTTP_LOG_LEVEL }
        // newBuilder leaves the shared client untouched. authInterceptor is an application
        // interceptor, so it runs before the network ones and the logger prints requests with its
        // changes.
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
            .create(SAGApi::class.java)
    }
}
