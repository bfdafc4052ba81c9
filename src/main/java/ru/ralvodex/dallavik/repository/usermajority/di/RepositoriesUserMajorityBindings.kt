/*
 * Registers a Toothpick binding so anything injecting UserMajorityRepository receives a
 * UserMajorityRepositoryImpl, built through its @Inject constructor.
 */
package ru.ralvodex.dallavik.repository.usermajority.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.usermajority.UserMajorityRepository
import ru.ralvodex.dallavik.repository.usermajority.UserMajorityRepositoryImpl
import toothpick.config.Module

object RepositoriesUserMajorityBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module): Unit = with(module) {
        bind(UserMajorityRepository::class.java).to(UserMajorityRepositoryImpl::class.java)
    }
}
