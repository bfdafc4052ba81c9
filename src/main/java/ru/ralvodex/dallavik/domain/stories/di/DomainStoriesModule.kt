/*
 * Toothpick module that installs the stories repository bindings, then binds StoriesModel to
 * StoriesModelImpl as one shared singleton.
 */
package ru.ralvodex.dallavik.domain.stories.di

import di.StoriesRepositoryBindings
import ru.ralvodex.dallavik.domain.stories.StoriesModel
import ru.ralvodex.dallavik.domain.stories.StoriesModelImpl
import toothpick.config.Module

class DomainStoriesModule : Module() {
    init {
        StoriesRepositoryBindings.bindInto(this)
        bind(StoriesModel::class.java)
            .to(StoriesModelImpl::class.java)
            .singleton()
    }
}
