/*
 * Builds an AuthorizedTabsPresenter for Toothpick from twelve dependencies looked up in one scope.
 * These include schedulers, several domain models, resource readers, routers and an AuthorizedTab
 * value. getTargetScope hands back the scope it receives, so the presenter sees exactly the
 * bindings of the caller's scope. Each of the five annotation flags returns false, marking the
 * presenter as unscoped, non-singleton and non-releasable.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.core.TabChangeModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab;
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel;
import ru.ralvodex.dallavik.domain.launch.LaunchModel;
import ru.ralvodex.dallavik.domain.notifications.NotificationsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthorizedTabsPresenter__Factory implements Factory<AuthorizedTabsPresenter> {
  @Override
  public AuthorizedTabsPresenter createInstance(Scope scope) {
    // All twelve lookups go through targetScope, so a change to getTargetScope redirects every one
    // of them at once.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    NotificationsModel notificationsModel = targetScope.getInstance(NotificationsModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    KeyboardModel keyboardModel = targetScope.getInstance(KeyboardModel.class);
    LaunchModel launchModel = targetScope.getInstance(LaunchModel.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    TabChangeModel tabChangeModel = targetScope.getInstance(TabChangeModel.class);
    // AuthorizedTab is resolved from the scope like the services are. Whatever AuthorizedTab that
    // scope binds is the one the presenter receives, so presenters created in different scopes can
    // get different tabs.
    AuthorizedTab authorizedTab = targetScope.getInstance(AuthorizedTab.class);
    ShopTabRouter shopTabRouter = targetScope.getInstance(ShopTabRouter.class);
    // Arguments are positional and must follow the AuthorizedTabsPresenter constructor's parameter
    // order. Two readers and two routers sit at separate positions, so mixing them up is easy to
    // miss.
    return new AuthorizedTabsPresenter(appSchedulers, notificationsModel, deeplinksModel, resourceReader, analyticsService, keyboardModel, launchModel, dynamicResourceReader, router, tabChangeModel, authorizedTab, shopTabRouter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Because this flag and the four that follow all return false, Toothpick caches no presenter,
   * and each request builds a fresh one through createInstance.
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
