/*
 * Builds the nested shop-2 provider for Toothpick by fetching the database from the given scope
 * and passing it to the constructor. It reports no annotations, so the factory adds no scoping of
 * its own.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource.di

import ru.ralvodex.dallavik.data.storage.db.ShopDatabase
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.GoDataSourceShoppingCartBindings.GoShoppingCartDatasourceProvider
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by this exact class name
class `GoDataSourceShoppingCartBindings$GoShoppingCartDatasourceProvider__Factory` : Factory<GoShoppingCartDatasourceProvider> {

    override fun createInstance(scope: Scope): GoShoppingCartDatasourceProvider {
        // The target scope is the passed scope itself, so the database must be resolvable from it
        // or from one of its parents.
        val targetScope = getTargetScope(scope)

        val shopDatabase = targetScope.getInstance(ShopDatabase::class.java)

        return GoShoppingCartDatasourceProvider(shopDatabase)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
