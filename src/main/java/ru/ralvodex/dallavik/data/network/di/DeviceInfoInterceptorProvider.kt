/*
 * Builds a new DeviceInfoInterceptor on each get() call from the Context injected under the
 * @ApplicationContext qualifier.
 */
package ru.ralvodex.dallavik.data.network.di

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.dallavik.data.network.interceptors.DeviceInfoInterceptor

internal class DeviceInfoInterceptorProvider @Inject constructor(
  @ApplicationContext val context: Context
) : Provider<DeviceInfoInterceptor> {
  override fun get(): DeviceInfoInterceptor {
    return DeviceInfoInterceptor(context)
  }
}
