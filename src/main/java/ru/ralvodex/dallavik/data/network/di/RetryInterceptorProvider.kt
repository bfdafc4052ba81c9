/*
 * Creates a RetryInterceptor from the retry count and interval in ConfigApp, read at each get()
 * call, so whatever values hold at that moment are used.
 */
package ru.ralvodex.dallavik.data.network.di

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.dallavik.data.network.interceptors.RetryInterceptor

internal class RetryInterceptorProvider @Inject constructor(
  val configApp: ConfigApp
) : Provider<RetryInterceptor> {
  override fun get(): RetryInterceptor {
    return RetryInterceptor(
        configApp.fcSmartPayRetries,
        configApp.fcSmartPayRetryInterval
    )
  }
}
