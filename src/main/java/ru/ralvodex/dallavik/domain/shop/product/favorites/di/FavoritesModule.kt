/*
 * Toothpick module that adds the favorite repository bindings and binds FavoritesModel to
 * FavoritesModelImpl as a singleton within the scope installing it.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites.di

import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModelImpl
import ru.ralvodex.dallavik.repository.shop.product.di.RepositoriesFavoriteBindings
import toothpick.config.Module

class FavoritesModule : Module() {
  init {
    RepositoriesFavoriteBindings.bindInto(this)
    bind(FavoritesModel::class.java).to(FavoritesModelImpl::class.java).singleton()
  }
}
