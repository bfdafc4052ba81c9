/*
 * Toothpick provider that builds the notifications helper over the qualified application context.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.core.util.SparNotifications
import ru.ralvodex.dallavik.util.AndroidNotifications

internal class AndroidNotificationsProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<SparNotifications> {
    /**
     * Creates a new instance per call; the providesSingleton binding in ApplicationModule caches
     * the first one.
     */
    override fun get(): SparNotifications {
        return AndroidNotifications(context)
    }

}
