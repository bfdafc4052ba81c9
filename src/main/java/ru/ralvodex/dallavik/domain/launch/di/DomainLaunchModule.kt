/*
 * Toothpick module for the launch domain: it pulls in the repository launch bindings, then binds
 * the middleware repository and the launch model to their implementations as singletons.
 */
package ru.ralvodex.dallavik.domain.launch.di

import ru.ralvodex.dallavik.domain.launch.LaunchModel
import ru.ralvodex.dallavik.domain.launch.LaunchModelImpl
import ru.ralvodex.dallavik.repository.launch.di.RepositoriesLaunchModule
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepositoryImpl
import toothpick.config.Module

class DomainLaunchModule : Module() {
    init {
        // Adds the repository bindings into this module.
        RepositoriesLaunchModule.bindInto(this)
        bind(MiddlewareRepository::class.java).to(MiddlewareRepositoryImpl::class.java).singleton()
        bind(LaunchModel::class.java).to(LaunchModelImpl::class.java).singleton()
    }
}
