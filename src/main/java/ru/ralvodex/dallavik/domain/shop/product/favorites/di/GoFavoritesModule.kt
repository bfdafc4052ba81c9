/*
 * Same wiring as FavoritesModule, but the repository bindings come from
 * GoRepositoriesFavoriteBindings; FavoritesModel still resolves to a singleton FavoritesModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites.di

import di.GoRepositoriesFavoriteBindings

import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModelImpl
import toothpick.config.Module

class GoFavoritesModule : Module() {
  init {
    GoRepositoriesFavoriteBindings.bindInto(this)
    bind(FavoritesModel::class.java).to(FavoritesModelImpl::class.java).singleton()
  }
}
