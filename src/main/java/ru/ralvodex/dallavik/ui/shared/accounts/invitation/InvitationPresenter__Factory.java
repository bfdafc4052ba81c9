/*
 * Builds an InvitationPresenter for the Toothpick dependency-injection library. It resolves the
 * schedulers, both resource readers, the shared-account model, the router and the analytics
 * service from the given scope, then passes them to the constructor in its parameter order. Unlike
 * the accept and invitations factories, it reads no key from the scope.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class InvitationPresenter__Factory implements Factory<InvitationPresenter> {
  @Override
  public InvitationPresenter createInstance(Scope scope) {
    // Lookups run against the scope passed in, because getTargetScope returns it unchanged, so
    // each dependency must be bound there or in a parent scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ModelSharedAccount model = targetScope.getInstance(ModelSharedAccount.class);
    Router router = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    return new InvitationPresenter(appSchedulers, resourceReader, dynamicResourceReader, model, router, analyticsService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks return false, so Toothpick does not mark the presenter as a
   * singleton, releasable or scoped instance.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
