/*
 * Adds the profile bindings to a Toothpick module: ProfileRepository resolves to
 * ProfileRepositoryImpl and the wallet library's ExternalIdManager resolves to
 * ExternalIdManagerImpl, each as a singleton shared within the module's scope.
 */
package ru.ralvodex.dallavik.repository.profile.di

import com.galnedex.wallet.data.manager.externalid.ExternalIdManager
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.profile.ExternalIdManagerImpl
import ru.ralvodex.dallavik.repository.profile.ProfileRepository
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import toothpick.config.Module

object RepositoriesProfileBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {

        with(module) {

            bind(ProfileRepository::class.java).to(ProfileRepositoryImpl::class.java).singleton()

            bind(ExternalIdManager::class.java).to(ExternalIdManagerImpl::class.java).singleton()
        }
    }
}
