/*
 * Builds InviteePresenter instances for the Toothpick dependency injector. createInstance pulls
 * each of the seven constructor dependencies from the scope it is given and passes them in
 * constructor order. getTargetScope returns the incoming scope unchanged, so dependencies are
 * resolved in whatever scope asked for the presenter.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class InviteePresenter__Factory implements Factory<InviteePresenter> {
  @Override
  public InviteePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    InviteeKey key = targetScope.getInstance(InviteeKey.class);
    ModelSharedAccount model = targetScope.getInstance(ModelSharedAccount.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    // Each call constructs a new presenter and nothing here caches it, so the argument order must
    // match the InviteePresenter constructor exactly.
    return new InviteePresenter(appSchedulers, key, model, resourceReader, dynamicResourceReader, router, analyticsService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;

  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All five annotation flags are false, so the factory reports no scope, singleton or
    // releasable behaviour for the presenter.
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
