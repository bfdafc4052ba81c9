/*
 * Toothpick module that adds the Go repository search bindings and binds SearchMainModel to
 * SearchMainModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.search.main.di

import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModelImpl
import ru.ralvodex.dallavik.repository.shop.catalog.di.GoRepositoriesSearchBindings
import toothpick.config.Module

class GoSearchMainModule : Module() {
    init {
        GoRepositoriesSearchBindings.bindInto(this)
        // singleton() makes the scope hand out one shared SearchMainModelImpl.
        bind(SearchMainModel::class.java).to(SearchMainModelImpl::class.java).singleton()
    }
}
