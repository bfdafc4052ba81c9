/*
 * Registers MiddlewareRepositoryImpl in a Toothpick module as the one shared instance given to
 * everything that asks for MiddlewareRepository.
 */
package ru.ralvodex.dallavik.repository.middleware.di

import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepositoryImpl
import toothpick.config.Module

class RepositoriesMiddlewareModule: Module() {
    init {
        bind(MiddlewareRepository::class.java).to(MiddlewareRepositoryImpl::class.java).singleton()
    }
}
