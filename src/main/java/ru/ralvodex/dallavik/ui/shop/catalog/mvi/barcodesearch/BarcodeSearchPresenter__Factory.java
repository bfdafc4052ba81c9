/*
 * Builds a BarcodeSearchPresenter for the Toothpick container by looking up each of its six
 * constructor dependencies in the scope it is given. getTargetScope hands back that same scope, so
 * lookups start where the request was made. All annotation flags report false, so the factory
 * declares no scoping, singleton or release behaviour for the presenter.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BarcodeSearchPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchPresenter> {
  @Override
  public ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchPresenter createInstance(Scope scope) {
    // The lookups below must follow the presenter's constructor parameter order, and the screen's
    // Params object is read from the same scope as the shared services.
    Scope parentScope = getTargetScope(scope);

    return new ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchPresenter(
        parentScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class)
        , parentScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class)
        , parentScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class)
        , parentScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class)
        , parentScope.getInstance(ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel.class)
        , parentScope.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchScreen.Params.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
