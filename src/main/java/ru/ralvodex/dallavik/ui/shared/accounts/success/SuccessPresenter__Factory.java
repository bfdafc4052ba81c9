/*
 * Supplies Toothpick with SuccessPresenter instances by resolving seven dependencies from the
 * scope it receives: schedulers, router, two resource readers, the shared-account model, the
 * success key and analytics. getTargetScope hands back that same scope and every annotation flag
 * is false, so the factory neither caches instances nor moves resolution to another scope. Each
 * createInstance call constructs a new presenter.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SuccessPresenter__Factory implements Factory<SuccessPresenter> {
  @Override
  public SuccessPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    // ResourceReader and DynamicResourceReader are fetched as separate bindings by their own class
    // objects, and each must be resolvable from the scope.
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ModelSharedAccount modelSharedAccount = targetScope.getInstance(ModelSharedAccount.class);
    SuccessKey successKey = targetScope.getInstance(SuccessKey.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    // Constructor argument order: schedulers, router, resource reader, dynamic reader, model, key,
    // analytics.
    SuccessPresenter successPresenter = new SuccessPresenter(appSchedulers, router, resourceReader, dynamicResourceReader, modelSharedAccount, successKey, analyticsService);
    return successPresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
