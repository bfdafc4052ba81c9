/*
 * Builds GoCategoryPresenter for the Toothpick injector by resolving its seven collaborators from
 * the requesting scope and passing them to the constructor in one call. The dependencies cover
 * schedulers, the shopping cart and catalog models, permission storage, static and dynamic
 * resource readers, and navigation through Router. createInstance makes a new presenter on every
 * call. Every annotation flag returns false, so the factory declares no scope, singleton or
 * releasable marking.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence;
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel;

import toothpick.Factory;
import toothpick.Scope;

public final class GoCategoryPresenter__Factory implements Factory<GoCategoryPresenter> {
  @Override
  public GoCategoryPresenter createInstance(Scope scope) {
    // Because resolution happens in the incoming scope, the presenter receives whatever bindings
    // that scope holds for these seven types.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ShoppingCartCatalogModel shoppingCartCatalogModel = targetScope.getInstance(ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel.class);
    PermissionsPersistence permissionsPersistence = targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence.class);
    SparGoCatalogModel sparGoCatalogModel = targetScope.getInstance(ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
    Router router = targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    // ResourceReader and DynamicResourceReader are separate types, each fetched by its own class,
    // and they must stay in the constructor's order.
    return new GoCategoryPresenter(appSchedulers, shoppingCartCatalogModel, permissionsPersistence, sparGoCatalogModel, resourceReader, dynamicResourceReader, router);
  }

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
  public boolean hasSingletonAnnotation() {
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
}
