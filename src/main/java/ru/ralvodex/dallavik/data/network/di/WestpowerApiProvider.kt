/*
 * Supplies WestpowerApi through the shared createService helper. It passes the build-selected base
 * URL together with both auth interceptors, Moshi and the app schedulers.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.AppConfigField
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor

class WestpowerApiProvider @Inject constructor(
    private val authExpiredStateInterceptor: AuthExpiredStateInterceptor,
    private val authInterceptor: AuthInterceptor,
    private val moshi: Moshi,
    private val appSchedulers: AppSchedulers
) : Provider<WestpowerApi> {

    override fun get(): WestpowerApi {
        // The host choice matches the go_api providers, but this service lives under mp_api/v6/.
        // RELEASE or INTERNAL selects the shop host, and any other build uses the dev host.
        val endpoint =
            if (AppConfigField.RELEASE || AppConfigField.INTERNAL) "https://shop.example/mp_api/v6/" else "https://shop-dev.example/mp_api/v6/"
        return createService(
            WestpowerApi::class.java,
            endpoint,
            authExpiredStateInterceptor,
            authInterceptor,
            moshi,
            appSchedulers
        )
    }
}
