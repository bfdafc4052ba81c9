/*
 * Toothpick provider that builds the dynamic text reader from the application context and the
 * injected dynamic text database.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase
import ru.ralvodex.dallavik.util.AndroidDynamicResourceReader

internal class DynamicResourceReaderProvider @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val dynamicTextDatabase: DynamicTextDatabase
) : Provider<DynamicResourceReader> {
    /**
     * Both inputs are injected into the provider, so the database must be resolvable in the same
     * scope; the result is cached by the providesSingleton binding.
     */
    override fun get(): DynamicResourceReader {
        return AndroidDynamicResourceReader(context, dynamicTextDatabase)
    }
}
