/*
 * Creates a NotificationCenterPresenter when the Toothpick injector asks for one. createInstance
 * takes seven dependencies from the given scope and passes them to the presenter's constructor.
 * Every annotation flag returns false, which tells the injector the type is unscoped and not a
 * singleton, so each request builds a fresh presenter.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationCenterPresenter__Factory implements Factory<NotificationCenterPresenter> {

  @Override
  public NotificationCenterPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so lookups use the caller's scope and its
    // parents. A type bound in none of them makes getInstance throw before the presenter is built.
    Scope scope2 = getTargetScope(scope);
    AppSchedulers appSchedulers = scope2.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = scope2.getInstance(ResourceReader.class);
    Router router = scope2.getInstance(Router.class);
    ModelSharedAccount modelSharedAccount = scope2.getInstance(ModelSharedAccount.class);
    DynamicResourceReader dynamicResourceReader = scope2.getInstance(DynamicResourceReader.class);
    DeeplinksModel deeplinksModel = scope2.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = scope2.getInstance(AnalyticsService.class);
    // Arguments go in the constructor's parameter order, which differs from nothing else here, so
    // reordering either side needs the other to match.
    return new NotificationCenterPresenter(appSchedulers, resourceReader, router, modelSharedAccount, dynamicResourceReader, deeplinksModel, analyticsService);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
