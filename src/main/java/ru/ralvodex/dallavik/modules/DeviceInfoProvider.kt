/*
 * Toothpick provider that builds device information over the application context.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.dallavik.util.AndroidDeviceInfo

internal class DeviceInfoProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<DeviceInfo> {
    /**
     * Creates a new instance on each call; ApplicationModule leaves this binding unmarked.
     */
    override fun get(): DeviceInfo {
        return AndroidDeviceInfo(context)
    }
}
