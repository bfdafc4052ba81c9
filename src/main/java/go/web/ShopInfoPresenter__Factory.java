/*
 * Toothpick factory that builds a ShopInfoPresenter by fetching each dependency from the scope it
 * is handed and passing them to the constructor in its parameter order. Every has...Annotation
 * method answers false, so Toothpick neither binds the presenter to a particular scope nor keeps
 * it as a singleton or releasable instance.
 */
package go.web;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires ShopInfoPresenter with its 6 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class ShopInfoPresenter__Factory implements Factory<ShopInfoPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ShopInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The raw Router cast drops its type arguments, which is why unchecked warnings are suppressed
    // on this method.
    Router router = (Router) targetScope.getInstance(Router.class);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    ShopInfoScreen.Params params = (ShopInfoScreen.Params) targetScope.getInstance(ShopInfoScreen.Params.class);
    ConnectivityService connectivityService = (ConnectivityService) targetScope.getInstance(ConnectivityService.class);
    ResourceReader resourceReader = (ResourceReader) targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = (DynamicResourceReader) targetScope.getInstance(DynamicResourceReader.class);
    return new ShopInfoPresenter(router, schedulers, params, connectivityService, resourceReader, dynamicResourceReader);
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
