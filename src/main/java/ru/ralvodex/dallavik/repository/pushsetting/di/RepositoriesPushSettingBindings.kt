/*
 * Binds PushsettingRepository to PushsettingRepositoryImpl as a Toothpick singleton, so every
 * injection in the scope shares one instance and one pair of relays.
 */
package ru.ralvodex.dallavik.repository.pushsetting.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl
import toothpick.config.Module

object RepositoriesPushSettingBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(PushsettingRepository::class.java)
            .to(PushsettingRepositoryImpl::class.java)
            .singleton()
    }
}
