/*
 * Supplies AccountSettingsPresenter instances to Toothpick. createInstance looks up seven
 * dependencies in the caller's scope: schedulers, static and dynamic resource readers, the
 * shared-account model, the router, the deeplinks model and analytics. It then passes them to the
 * presenter's constructor. The five has...Annotation methods all return false, so the factory
 * declares no scope, singleton or releasable behaviour.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountSettingsPresenter__Factory implements Factory<AccountSettingsPresenter> {

  @Override public AccountSettingsPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup below resolves against the scope
    // passed in.
    Scope target = getTargetScope(scope);
    AppSchedulers app = target.getInstance(AppSchedulers.class);
    ResourceReader resources = target.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResources = target.getInstance(DynamicResourceReader.class);
    ModelSharedAccount modelSharedAccount = target.getInstance(ModelSharedAccount.class);
    Router router = target.getInstance(Router.class);
    DeeplinksModel deeplinks = target.getInstance(DeeplinksModel.class);
    AnalyticsService analytics = target.getInstance(AnalyticsService.class);
    // The arguments follow the constructor's parameter order. If a dependency is added or removed
    // there, this call and its matching lookup must change with it.
    return new AccountSettingsPresenter(app, resources, dynamicResources, modelSharedAccount, router, deeplinks, analytics);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false from this method and the four below leaves Toothpick to treat the presenter as
   * an unscoped, non-singleton binding.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
