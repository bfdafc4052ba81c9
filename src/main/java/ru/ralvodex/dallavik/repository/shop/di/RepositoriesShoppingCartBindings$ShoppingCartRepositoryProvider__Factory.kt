package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import toothpick.Factory
import toothpick.Scope

/**
 * Tells Toothpick how to build RepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider:
 * createInstance resolves the "Online"-named WestpowerApi and the unnamed ShoppingCartDataSource
 * from the requesting scope and calls the constructor with them. All annotation queries return
 * false, so no scope is claimed, and getTargetScope passes the incoming scope straight back.
 */
class `RepositoriesShoppingCartBindings$ShoppingCartRepositoryProvider__Factory` : Factory<ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider> {


	/**
	 * All five flags are false, matching a provider class that carries no scope, singleton or
	 * releasable annotation.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false



			override fun getTargetScope(scope: Scope): Scope {
				var targetScope: Scope = scope
        return targetScope
      }

			override fun createInstance(scope: Scope): RepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider {
				val targetScope = getTargetScope(scope)
				// "Online" must match the @Named("Online") qualifier on the constructor; this is
				// what separates it from the "Go" lookup in the GoRepositoriesShoppingCartBindings
				// factory.
				val param1 = targetScope.getInstance<WestpowerApi>(ru.ralvodex.dallavik.data.network.api.WestpowerApi::class.java, "Online")
        val param2 = targetScope.getInstance<ShoppingCartDataSource>(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource::class.java)
        // Arguments follow constructor order: the API first, then the data source.
        return ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider(param1, param2)
      }
}
