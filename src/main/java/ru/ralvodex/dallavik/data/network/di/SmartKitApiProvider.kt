/*
 * Supplies SmartKitApi by building a Retrofit service over the injected OkHttpClient as it is,
 * adding no interceptors of its own. Each get call creates a call adapter factory on the io
 * scheduler with a SparErrorConverter, picks a toolbox base URL from the build flags, and
 * registers Moshi for request and response bodies.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.ralvodex.base.core.AppConfigField
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.converters.SparErrorConverter
import ru.ralvodex.dallavik.data.network.interceptors.AuthSmartKitStateInterceptor

class SmartKitApiProvider @Inject constructor(
    private val moshi: Moshi,
    private val httpClient: OkHttpClient,
    private val appSchedulers: AppSchedulers,
    authStateInterceptor: AuthSmartKitStateInterceptor
) : Provider<SmartKitApi> {
    override fun get(): SmartKitApi {
        val callFactory = RxJava2CallAdapterFactory.createWithScheduler(
            appSchedulers.io,
            SparErrorConverter()
        )

        // RELEASE or INTERNAL selects the first host, and otherwise the test host is used. Both
        // paths end in v1/, so relative endpoint paths resolve under it.
        val endpoint = if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
            "https://toolbox.example/v1/"
        } else {
            "https://toolbox-test.example/v1/"
        }

        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(callFactory)
            .client(httpClient)
            .baseUrl(endpoint)
            .build()
            .create(SmartKitApi::class.java)
    }
}
