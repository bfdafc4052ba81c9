/*
 * Toothpick provider that builds the app configuration over the injected preferences.
 */
package ru.ralvodex.dallavik.modules

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.util.ConfigAppImpl

internal class ConfigAppProvider @Inject constructor(
    private val appPreferences: AppPreferences
) : Provider<ConfigApp> {
    /**
     * The AppPreferences used here comes from NotificationsModule, where it is a singleton.
     */
    override fun get(): ConfigApp {
        return ConfigAppImpl(appPreferences)
    }
}
