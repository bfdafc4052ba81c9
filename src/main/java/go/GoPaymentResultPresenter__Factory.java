/*
 * Builds a GoPaymentResultPresenter for the Toothpick injector by resolving its four dependencies,
 * including the screen's Params, from the scope it is given. Every annotation query answers false,
 * so no scope, singleton or releasable behaviour is declared, and getTargetScope hands back the
 * same scope.
 */
package go;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class GoPaymentResultPresenter__Factory implements Factory<GoPaymentResultPresenter> {
  @Override
  public GoPaymentResultPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    // Params come from the scope rather than being created here, so they have to be bound before
    // the presenter is requested.
    GoPaymentResultScreen.Params params = targetScope.getInstance(GoPaymentResultScreen.Params.class);
    return new GoPaymentResultPresenter(appSchedulers, router, resourceReader, params);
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
