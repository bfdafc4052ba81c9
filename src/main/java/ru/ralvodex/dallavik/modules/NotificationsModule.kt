/*
 * Toothpick module for push notification handling: it binds the system notification manager, the
 * launch repository, app preferences and the Firebase message processor, each as one instance per
 * scope. The processor's provider draws the other three bindings from this module, and
 * ConfigAppProvider in ApplicationModule relies on the AppPreferences bound here.
 */
package ru.ralvodex.dallavik.modules

import android.app.NotificationManager
import ru.ralvodex.base.domain.core.util.notifications.FirebaseMessageProcessor
import ru.ralvodex.dallavik.data.storage.preferences.AndroidAppPreferencesImpl
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.repository.launch.LaunchRepository
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import toothpick.config.Module

class NotificationsModule() : Module() {
    init {
        bind(NotificationManager::class.java)
            .toProvider(NotificationManagerProvider::class.java)
            .providesSingleton()
        bind(LaunchRepository::class.java)
            .to(LaunchRepositoryImpl::class.java)
            .singleton()
        bind(AppPreferences::class.java)
            .to(AndroidAppPreferencesImpl::class.java)
            .singleton()
        // FirebaseMessageProcessorProvider is injected with the three singletons above, so they
        // must stay in the same reachable scope.
        bind(FirebaseMessageProcessor::class.java)
            .toProvider(FirebaseMessageProcessorProvider::class.java)
            .providesSingleton()
    }
}
