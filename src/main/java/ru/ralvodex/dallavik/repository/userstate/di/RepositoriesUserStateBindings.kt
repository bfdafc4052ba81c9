package ru.ralvodex.dallavik.repository.userstate.di

import ru.ralvodex.dallavik.repository.userstate.UserStateRepository
import ru.ralvodex.dallavik.repository.userstate.UserStateRepositoryImpl
import toothpick.config.Module

/**
 * Registers the user-state repository that the periodic workers read in their WORK_SCOPE.
 */
class RepositoriesUserStateBindings : Module() {
    init {
        bind(UserStateRepository::class.java).to(UserStateRepositoryImpl::class.java).singleton()
    }
}
