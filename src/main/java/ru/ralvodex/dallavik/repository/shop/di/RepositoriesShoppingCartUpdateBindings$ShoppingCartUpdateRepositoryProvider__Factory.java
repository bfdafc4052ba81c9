/*
 * Builds the shopping-cart update provider for Toothpick. It takes a WestpowerApi bound under the
 * name "Online" and a ShoppingCartDataSource from the scope it is given, then passes both to the
 * provider's constructor in that order. Every annotation query answers false, so this factory
 * neither caches the result nor pins it to a scope. Any reuse of one provider has to come from the
 * binding that uses this factory.
 */
package ru.ralvodex.dallavik.repository.shop.di;

import ru.ralvodex.dallavik.data.network.api.WestpowerApi;
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires ShoppingCartUpdateRepositoryProvider with its 2 constructor dependencies from the caller's
 * scope. A new instance is returned per call.
 */
public final class RepositoriesShoppingCartUpdateBindings$ShoppingCartUpdateRepositoryProvider__Factory implements Factory<RepositoriesShoppingCartUpdateBindings.ShoppingCartUpdateRepositoryProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public RepositoriesShoppingCartUpdateBindings.ShoppingCartUpdateRepositoryProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The "Online" name selects the named binding, so an unnamed WestpowerApi binding does not
    // satisfy this lookup.
    WestpowerApi westpowerApi = (WestpowerApi) targetScope.getInstance(WestpowerApi.class, "Online");
    ShoppingCartDataSource shoppingCartDataSource = (ShoppingCartDataSource) targetScope.getInstance(ShoppingCartDataSource.class);
    return new RepositoriesShoppingCartUpdateBindings.ShoppingCartUpdateRepositoryProvider(westpowerApi, shoppingCartDataSource);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
