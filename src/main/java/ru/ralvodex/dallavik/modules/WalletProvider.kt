/*
 * Toothpick provider that builds the wallet client from the application context, app information
 * and configured retry settings. AppInfo and ConfigApp come from ApplicationModule, so that module
 * must be reachable from the scope holding WalletModule.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import com.galnedex.wallet.rx.WalletRx
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.FlowPreview
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.config.ConfigApp

@FlowPreview
internal class WalletProvider @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val appInfo: AppInfo,
    private val configApp: ConfigApp
) : Provider<WalletRx> {

    /**
     * The buyer id is fixed at 1, the version, platform and screen size come from AppInfo, and
     * retry count and interval come from ConfigApp at build time.
     */
    override fun get(): WalletRx {
        return WalletRx.Builder(context)
            .setBuyerId(1)
            .setAppVersion(appInfo.getAppVersion(true))
            .setPlatform(appInfo.getPlatform())
            .setScreenSize(appInfo.getScreenSize())
            .setNumberRetries(configApp.fcSmartPayRetries)
            .setRetriesIntervalMills(configApp.fcSmartPayRetryInterval)
            .build()
    }
}
