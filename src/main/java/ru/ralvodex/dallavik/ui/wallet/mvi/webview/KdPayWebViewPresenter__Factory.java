/*
 * Creates KdPayWebViewPresenter objects for the Toothpick container. Scheduling, resource readers,
 * routing and connectivity dependencies are resolved together with the screen's Params from the
 * given scope. All annotation flags return false, and the target scope is the caller's scope, so
 * every request builds a new presenter.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class KdPayWebViewPresenter__Factory implements Factory<KdPayWebViewPresenter> {

  @Override
  public KdPayWebViewPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments follow the constructor's parameter order, and each is looked up when the presenter
    // is created.
    return
        new KdPayWebViewPresenter(
            targetScope.getInstance(AppSchedulers.class),
            targetScope.getInstance(ResourceReader.class),
            targetScope.getInstance(DynamicResourceReader.class),
            targetScope.getInstance(Router.class),
            targetScope.getInstance(ConnectivityService.class),
            targetScope.getInstance(KdPayWebViewScreen.Params.class)
        );
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
