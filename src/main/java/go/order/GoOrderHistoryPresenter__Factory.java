/*
 * Creates a GoOrderHistoryPresenter for Toothpick by fetching each of its six constructor
 * dependencies from a scope and passing them to the constructor. getTargetScope returns the scope
 * it receives, so every lookup uses the caller's scope. The factory reports no scope, singleton or
 * releasable annotation, so each request builds a new presenter instead of reusing one.
 */
package go.order;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.go.GoOrderHistoryModel;

import toothpick.Factory;
import toothpick.Scope;

public final class GoOrderHistoryPresenter__Factory implements Factory<GoOrderHistoryPresenter> {
  @Override
  public GoOrderHistoryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GoOrderHistoryModel goOrderHistoryModel = targetScope.getInstance(GoOrderHistoryModel.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    // The screen parameters come from the same scope as the services, so they must be bound there
    // before the presenter is requested.
    GoOrderHistoryScreen.Params params = targetScope.getInstance(GoOrderHistoryScreen.Params.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // Arguments are passed in the constructor's parameter order.
    return new GoOrderHistoryPresenter(goOrderHistoryModel, router, resourceReader, dynamicResourceReader, params, appSchedulers);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
