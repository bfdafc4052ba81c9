/*
 * Supplies CatalogApi by choosing a base URL from the build flags and passing it, along with the
 * injected interceptors, Moshi and schedulers, to createService.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.AppConfigField
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.api.CatalogApi
import ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor

internal class CatalogApiProvider @Inject constructor(
    val authExpiredStateInterceptor: AuthExpiredStateInterceptor,
    val authInterceptor: AuthInterceptor,
    val moshi: Moshi,
    val appSchedulers: AppSchedulers
): Provider<CatalogApi> {
    override fun get(): CatalogApi {
        // Release and internal builds share the production host, and every other build goes to the
        // dev host.
        val baseUrl = if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
            "https://api.store.example/mp_api/v6/"
        } else {
            "https://dev.store.example/mp_api/v6/"
        }
        return createService(
            CatalogApi::class.java,
            baseUrl,
            authExpiredStateInterceptor,
            authInterceptor,
            moshi,
            appSchedulers
        )
    }
}
