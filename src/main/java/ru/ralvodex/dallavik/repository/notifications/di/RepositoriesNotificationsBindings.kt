/*
 * Adds the notifications repository binding to a module the caller supplies, instead of owning a
 * module, so one Toothpick module can gather several binding sets.
 */
package ru.ralvodex.dallavik.repository.notifications.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.notifications.NotificationsRepository
import ru.ralvodex.dallavik.repository.notifications.NotificationsRepositoryImpl
import toothpick.config.Module

object RepositoriesNotificationsBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        // One NotificationsRepositoryImpl instance is shared by all injections.
        module.bind(NotificationsRepository::class.java).to(NotificationsRepositoryImpl::class.java).singleton()
    }
}
