/*
 * Tells Toothpick how to build
 * RepositoriesGoShoppingCartUpdateBindings.ShoppingCartUpdateRepositoryProvider: createInstance
 * resolves the "Go"-named WestpowerApi and the unnamed ShoppingCartDataSource from the requesting
 * scope and passes them to the constructor. Every annotation query returns false, so the factory
 * claims no scope of its own, and getTargetScope returns the scope it is given.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import toothpick.Factory
import toothpick.Scope

class `RepositoriesGoShoppingCartUpdateBindings$ShoppingCartUpdateRepositoryProvider__Factory` : Factory<ru.ralvodex.dallavik.repository.shop.di.RepositoriesGoShoppingCartUpdateBindings.ShoppingCartUpdateRepositoryProvider> {


	/**
	 * These flags are all false because the provider class has no scope, singleton or releasable
	 * annotation.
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

			override fun createInstance(scope: Scope): RepositoriesGoShoppingCartUpdateBindings.ShoppingCartUpdateRepositoryProvider {
				val targetScope = getTargetScope(scope)
				// The lookup name must equal the @Named("Go") qualifier on the constructor; a
				// named binding and an unnamed one are separate keys.
				val param1 = targetScope.getInstance<WestpowerApi>(ru.ralvodex.dallavik.data.network.api.WestpowerApi::class.java, "Go")
        val param2 = targetScope.getInstance<ShoppingCartDataSource>(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource::class.java)
        // Arguments are passed in constructor order: the API first, then the data source.
        return ru.ralvodex.dallavik.repository.shop.di.RepositoriesGoShoppingCartUpdateBindings.ShoppingCartUpdateRepositoryProvider(param1, param2)
      }
}
