/*
 * Toothpick module that mirrors GoSearchMainModule but takes its repository bindings from
 * RepositoriesSearchBindings instead.
 */
package ru.ralvodex.dallavik.domain.shop.search.main.di

import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModelImpl
import ru.ralvodex.dallavik.repository.shop.catalog.di.RepositoriesSearchBindings
import toothpick.config.Module

class SearchMainModule : Module() {
    init {
        RepositoriesSearchBindings.bindInto(this)
        // singleton() makes the scope hand out one shared SearchMainModelImpl.
        bind(SearchMainModel::class.java).to(SearchMainModelImpl::class.java).singleton()
    }
}
