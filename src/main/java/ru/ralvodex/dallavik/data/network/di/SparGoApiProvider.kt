/*
 * Supplies SparGoApi by choosing a base URL from the build flags. It hands that URL, along with
 * the two auth interceptors, Moshi and the app schedulers, to the shared createService helper,
 * which produces the service.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.AppConfigField
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.api.SparGoApi
import ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor

class SparGoApiProvider @Inject constructor(
    private val authExpiredStateInterceptor: AuthExpiredStateInterceptor,
    private val authInterceptor: AuthInterceptor,
    private val moshi: Moshi,
    private val appSchedulers: AppSchedulers
) : Provider<SparGoApi> {

    override fun get(): SparGoApi {
        // RELEASE or INTERNAL picks the shop host, and otherwise the dev host is used. Both carry
        // the go_api/v1/ path with its closing slash.
        val endpoint =
            if (AppConfigField.RELEASE || AppConfigField.INTERNAL) "https://shop.example/go_api/v1/" else "https://shop-dev.example/go_api/v1/"
        return createService(
            SparGoApi::class.java,
            endpoint,
            authExpiredStateInterceptor,
            authInterceptor,
            moshi,
            appSchedulers
        )
    }
}
