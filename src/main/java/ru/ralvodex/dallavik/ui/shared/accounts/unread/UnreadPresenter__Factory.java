/*
 * Builds an UnreadPresenter for Toothpick by pulling its five dependencies out of a scope and
 * passing them to the constructor. getTargetScope returns the scope it is given unchanged, so
 * every lookup goes to the caller's scope. All five annotation flags return false, and
 * createInstance calls new on every call without caching anything.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;

import toothpick.Factory;
import toothpick.Scope;

public final class UnreadPresenter__Factory implements Factory<UnreadPresenter> {
  @Override
  public UnreadPresenter createInstance(Scope scope) {
    // The target scope is the caller's own scope, so AppSchedulers, both resource readers,
    // ModelSharedAccount and Router must all be resolvable from it, or getInstance fails before
    // any presenter is built.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ModelSharedAccount sharedAccountModel = targetScope.getInstance(ModelSharedAccount.class);
    Router router = targetScope.getInstance(Router.class);
    // Each call returns a new presenter. Nothing here keeps or reuses the instance.
    return new UnreadPresenter(appSchedulers, resourceReader, dynamicResourceReader, sharedAccountModel, router);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
