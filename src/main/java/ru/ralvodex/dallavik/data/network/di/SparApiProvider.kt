/*
 * Supplies SparApi as a Retrofit service over the injected OkHttpClient, with Moshi for bodies and
 * the project call adapter factory on the io scheduler with a SparErrorConverter. A new instance
 * is built on each get call.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.data.network.converters.SparErrorConverter

class SparApiProvider @Inject constructor(
    private val moshi: Moshi,
    private val httpClient: OkHttpClient,
    private val appSchedulers: AppSchedulers
): Provider<SparApi> {
    override fun get(): SparApi {
        val callFactory = RxJava2CallAdapterFactory.createWithScheduler(
            appSchedulers.io,
            SparErrorConverter()
        )

        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(callFactory)
            .client(httpClient)
            .baseUrl("https://account.example/CustomerOfficeService/")
            .build()
            .create(SparApi::class.java)
    }
}
