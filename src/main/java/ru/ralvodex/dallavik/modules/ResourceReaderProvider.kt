/*
 * Toothpick provider that builds the static resource reader over the qualified application
 * context.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.util.AndroidResourceReader

internal class ResourceReaderProvider @Inject constructor(
    @ApplicationContext
    private val context: Context

) : Provider<ResourceReader> {
    /**
     * Creates a new instance per call; the providesSingleton binding in ApplicationModule caches
     * the first.
     */
    override fun get(): ResourceReader {
        return AndroidResourceReader(context)
    }

}
