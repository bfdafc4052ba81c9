/*
 * Registers BannersRepositoryImpl as the implementation Toothpick supplies whenever
 * BannersRepository is requested from a module this binding is applied to.
 */
package ru.ralvodex.dallavik.repository.banners.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.banners.BannersRepository
import ru.ralvodex.dallavik.repository.banners.BannersRepositoryImpl
import toothpick.config.Module

object BannersRepositoryBinding : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    module.bind(BannersRepository::class.java).to(BannersRepositoryImpl::class.java)
  }
}
