/*
 * Builds AddressSearchPresenter for the Toothpick injector: it resolves the presenter's five
 * collaborators from the scope it is given and passes them to the constructor. All five annotation
 * flags report false, so the factory declares no scope, singleton or releasable marking.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressSearchPresenter__Factory implements Factory<AddressSearchPresenter> {
  @Override
  public AddressSearchPresenter createInstance(final Scope scope) {
    final AddressSearchPresenter instance;
    // Every lookup below goes through the scope returned by getTargetScope, which is the very
    // scope passed in.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = targetScope.getInstance(AppSchedulers.class);
    AddressSuggestToUiTransformer addressSuggestToUiTransformer = targetScope.getInstance(AddressSuggestToUiTransformer.class);
    AddressSuggestModel addressSuggestModel = targetScope.getInstance(AddressSuggestModel.class);
    ResourceReader resources = targetScope.getInstance(ResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    // The argument order must match the presenter constructor: schedulers, transformer, suggest
    // model, resource reader, router. Each call builds a new presenter.
    instance = new AddressSearchPresenter(schedulers, addressSuggestToUiTransformer, addressSuggestModel, resources, router);
    return instance;
  }

  @Override
  public Scope getTargetScope(final Scope scope) {
    Scope parentScope = scope;
    return parentScope;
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
