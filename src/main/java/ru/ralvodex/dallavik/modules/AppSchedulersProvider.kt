/*
 * Toothpick provider that returns the default scheduler set.
 */
package ru.ralvodex.dallavik.modules

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.util.DefaultAppSchedulers

internal class AppSchedulersProvider @Inject constructor() : Provider<AppSchedulers> {
    /**
     * No dependencies; each call yields a fresh instance.
     */
    override fun get(): AppSchedulers {
        return DefaultAppSchedulers()
    }
}
