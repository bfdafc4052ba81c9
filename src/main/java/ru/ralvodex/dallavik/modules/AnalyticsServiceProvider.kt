/*
 * Toothpick provider that builds the analytics service from the injected application object.
 */
package ru.ralvodex.dallavik.modules

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.dallavik.SparApplication
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.lib.analytics.services.MainAnalyticsService

internal class AnalyticsServiceProvider  @Inject constructor(
    private val sparApplication: SparApplication

) : Provider<AnalyticsService> {
    /**
     * Creates a new MainAnalyticsService on each call; ApplicationModule binds it without a
     * singleton marker.
     */
    override fun get(): AnalyticsService {
        return MainAnalyticsService(sparApplication)
    }
}
