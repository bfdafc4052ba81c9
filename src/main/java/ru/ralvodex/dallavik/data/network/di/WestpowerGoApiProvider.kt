/*
 * Supplies a WestpowerApi instance through the shared createService helper. It passes the
 * build-selected base URL, both auth interceptors, Moshi and the app schedulers.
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

class WestpowerGoApiProvider @Inject constructor(
    private val authExpiredStateInterceptor: AuthExpiredStateInterceptor,
    private val authInterceptor: AuthInterceptor,
    private val moshi: Moshi,
    private val appSchedulers: AppSchedulers
) : Provider<WestpowerApi> {

    override fun get(): WestpowerApi {
        // These URLs match the go_api/v1/ paths of SparGoApiProvider. This WestpowerApi instance
        // therefore targets that base rather than the mp_api/v6/ one used by WestpowerApiProvider.
        val endpoint =
            if (AppConfigField.RELEASE || AppConfigField.INTERNAL) "https://shop.example/go_api/v1/" else "https://shop-dev.example/go_api/v1/"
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
