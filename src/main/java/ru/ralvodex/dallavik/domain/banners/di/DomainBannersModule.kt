/*
 * Toothpick module that first pulls in the banners repository bindings, then binds BannersModel to
 * BannersModelImpl as one shared singleton instance.
 */
package ru.ralvodex.dallavik.domain.banners.di

import ru.ralvodex.dallavik.domain.banners.BannersModel
import ru.ralvodex.dallavik.domain.banners.BannersModelImpl
import ru.ralvodex.dallavik.repository.banners.di.BannersRepositoryBinding
import toothpick.config.Module

class DomainBannersModule : Module() {
  init {
    BannersRepositoryBinding.bindInto(this)
    bind(BannersModel::class.java).to(BannersModelImpl::class.java).singleton()
  }
}
