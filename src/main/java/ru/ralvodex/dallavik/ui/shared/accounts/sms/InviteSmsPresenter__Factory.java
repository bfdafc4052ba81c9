/*
 * Creates InviteSmsPresenter instances for Toothpick, resolving six dependencies from the scope it
 * is handed and passing them straight to the constructor. The flag methods all return false and
 * the target scope is the given scope, so nothing here caches or redirects resolution. Each
 * createInstance call builds a new presenter from whatever that scope provides.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class InviteSmsPresenter__Factory implements Factory<InviteSmsPresenter> {
  @Override
  public InviteSmsPresenter createInstance(Scope scope) {
    // Lookups run in the caller's own scope, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    ModelSharedAccount modelSharedAccount = targetScope.getInstance(ModelSharedAccount.class);
    InviteSmsKey inviteSmsKey = targetScope.getInstance(InviteSmsKey.class);
    Router router = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    // Order mirrors the constructor: schedulers, resource reader, shared-account model, key,
    // router, analytics service.
    InviteSmsPresenter inviteSmsPresenter = new InviteSmsPresenter(appSchedulers, resourceReader, modelSharedAccount, inviteSmsKey, router, analyticsService);
    return inviteSmsPresenter;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
