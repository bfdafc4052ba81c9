/*
 * Tells Toothpick how to build GoRepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider:
 * createInstance looks up its two constructor arguments in the requesting scope and then calls the
 * constructor directly. Every annotation query answers false, so the factory asks for no
 * particular scope, and getTargetScope hands back the scope it receives.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import toothpick.Factory
import toothpick.Scope

class `GoRepositoriesShoppingCartBindings$ShoppingCartRepositoryProvider__Factory` : Factory<ru.ralvodex.dallavik.repository.shop.di.GoRepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider> {


	/**
	 * All five flags are false, matching a provider class that carries no scope, singleton or
	 * releasable annotation itself.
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

			override fun createInstance(scope: Scope): GoRepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider {
				val targetScope = getTargetScope(scope)
				// The "Go" name has to match the @Named("Go") qualifier on the constructor's
				// westpowerApi parameter; an unnamed lookup is a different key.
				val param1 = targetScope.getInstance<WestpowerApi>(ru.ralvodex.dallavik.data.network.api.WestpowerApi::class.java, "Go")
        val param2 = targetScope.getInstance<ShoppingCartDataSource>(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource::class.java)
        // Arguments go in constructor order: the named API first, then the data source.
        return ru.ralvodex.dallavik.repository.shop.di.GoRepositoriesShoppingCartBindings.ShoppingCartRepositoryProvider(param1, param2)
      }
}
