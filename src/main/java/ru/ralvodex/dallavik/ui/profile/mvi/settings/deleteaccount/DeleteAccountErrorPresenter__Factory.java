/*
 * Creates DeleteAccountErrorPresenter instances for Toothpick by resolving AppSchedulers,
 * DynamicResourceReader and Router from the scope passed in and handing them to the constructor in
 * that order. Lookups are by class alone, with no qualifier name, and every annotation flag method
 * returns false.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DeleteAccountErrorPresenter__Factory implements Factory<DeleteAccountErrorPresenter> {
  @Override
  public DeleteAccountErrorPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    return new DeleteAccountErrorPresenter(appSchedulers, dynamicResourceReader, router);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means dependencies come from whichever scope requested the
    // presenter rather than one chosen by the factory.
    return scope;
  }
}
