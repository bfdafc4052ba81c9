/*
 * Toothpick provider that builds the push message processor from the system notification manager,
 * the launch repository and app preferences. All three inputs are bound as singletons in
 * NotificationsModule.
 */
package ru.ralvodex.dallavik.modules

import android.app.NotificationManager
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.domain.core.util.notifications.FirebaseMessageProcessor
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.repository.launch.LaunchRepository
import ru.ralvodex.dallavik.util.FirebaseMessageProcessorImpl

internal class FirebaseMessageProcessorProvider @Inject constructor(
    private val notificationManager: NotificationManager,
    private val launchRepository: LaunchRepository,
    private val appPreferences: AppPreferences
) : Provider<FirebaseMessageProcessor> {
    /**
     * Creates a new processor per call; NotificationsModule marks the binding providesSingleton,
     * so the scope keeps one.
     */
    override fun get(): FirebaseMessageProcessor {
        return FirebaseMessageProcessorImpl(notificationManager, launchRepository, appPreferences)
    }
}
