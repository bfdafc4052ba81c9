/*
 * Binds FavoriteRepository to the catalog repository implementation as a singleton in the given
 * Toothpick module.
 */
package di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.GoDataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.product.FavoriteRepository
import toothpick.config.Module

object GoRepositoriesFavoriteBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    // The shopping-cart data source bindings go in first, so one call sets up both groups in the
    // same module.
    GoDataSourceShoppingCartBindings.bindInto(module)
    module.bind(FavoriteRepository::class.java).to(SparGoCatalogRepositoryImpl::class.java).singleton()
  }
}
