/*
 * Binds BonusesRepository to BonusesRepositoryImpl in a Toothpick module as a singleton, so every
 * injection from that module's scope shares one implementation instance.
 */
package ru.ralvodex.dallavik.repository.profile.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.profile.BonusesRepository
import ru.ralvodex.dallavik.repository.profile.BonusesRepositoryImpl
import toothpick.config.Module

object RepositoriesBonusesBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {

        with(module) {

            bind(BonusesRepository::class.java).to(BonusesRepositoryImpl::class.java).singleton()
        }
    }
}
