/*
 * Toothpick provider that builds the connectivity service over the qualified application context.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.dallavik.util.AndroidConnectivityService

internal class AndroidConnectivityServiceProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<ConnectivityService> {
    /**
     * Creates a new instance per call; ApplicationModule marks this binding providesSingleton, so
     * its scope keeps one result.
     */
    override fun get(): ConnectivityService {
        return AndroidConnectivityService(context)
    }
}
