/*
 * Toothpick module that registers the notifications and push-setting repository bindings, then
 * binds NotificationsModel to NotificationsModelImpl.
 */
package ru.ralvodex.dallavik.domain.notifications.di

import ru.ralvodex.dallavik.domain.notifications.NotificationsModel
import ru.ralvodex.dallavik.domain.notifications.NotificationsModelImpl
import ru.ralvodex.dallavik.repository.notifications.di.RepositoriesNotificationsBindings
import ru.ralvodex.dallavik.repository.pushsetting.di.RepositoriesPushSettingBindings

import toothpick.config.Module

class DomainNotificationsModule: Module() {
    init {
        RepositoriesNotificationsBindings.bindInto(this)
        RepositoriesPushSettingBindings.bindInto(this)
        // singleton() makes every injection from a scope holding this module share one instance.
        bind(NotificationsModel::class.java).to(NotificationsModelImpl::class.java).singleton()
    }
}
