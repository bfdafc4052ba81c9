/*
 * Toothpick provider that builds the app hash generator over the qualified application context.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.app.AppHashGenerator
import ru.ralvodex.dallavik.util.AppHashGeneratorImpl

internal class AppHashGeneratorProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<AppHashGenerator> {
    /**
     * Creates a new instance per call; the providesSingleton binding in ApplicationModule caches
     * the first one.
     */
    override fun get(): AppHashGenerator {
        return AppHashGeneratorImpl(context)
    }
}
