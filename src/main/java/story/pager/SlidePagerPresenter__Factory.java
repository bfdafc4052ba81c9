/*
 * Builds a SlidePagerPresenter for a Toothpick scope. createInstance first resolves
 * getTargetScope, which here is the scope passed in. It then asks that scope for each constructor
 * dependency and passes them in constructor order. All five has*Annotation methods return false,
 * so the factory declares no scope, singleton or releasable annotation for the presenter.
 */
package story.pager;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.stories.StoriesModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires SlidePagerPresenter with its 6 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class SlidePagerPresenter__Factory implements Factory<SlidePagerPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SlidePagerPresenter createInstance(Scope scope) {
    // Every lookup below goes through this target scope, so changing getTargetScope changes where
    // all six dependencies come from.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    Router router = (Router) targetScope.getInstance(Router.class);
    StoriesModel storiesModel = (StoriesModel) targetScope.getInstance(StoriesModel.class);
    // The screen's Params are resolved like the services, so the scope must have them bound before
    // the presenter is built.
    SlidePagerScreen.Params params = (SlidePagerScreen.Params) targetScope.getInstance(SlidePagerScreen.Params.class);
    DeeplinksModel deeplinksModel = (DeeplinksModel) targetScope.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    // Arguments follow the constructor's order; all six types differ, so a swapped pair would not
    // compile.
    return new SlidePagerPresenter(appSchedulers, router, storiesModel, params, deeplinksModel, analyticsService);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag below is false, which matches a class that carries none of these annotations.
   */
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
