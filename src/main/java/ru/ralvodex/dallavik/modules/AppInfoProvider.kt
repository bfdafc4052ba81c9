/*
 * Toothpick provider that builds the app information source over the application context.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.dallavik.util.AndroidAppInfo

internal class AppInfoProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<AppInfo> {
    /**
     * Returns a new AndroidAppInfo; the singleton binding means WalletProvider and other users
     * share it.
     */
    override fun get(): AppInfo {
        return AndroidAppInfo(context)
    }
}
