/*
 * Builds an AcceptInvitationPresenter for the Toothpick dependency-injection library. It looks up
 * each constructor dependency in the scope it is handed and passes them to the constructor in its
 * parameter order. The AcceptInvitationKey read from the scope carries this presenter's input, so
 * the scope or one of its parents must have a binding for it before createInstance runs.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;

import toothpick.Factory;
import toothpick.Scope;

public final class AcceptInvitationPresenter__Factory implements Factory<AcceptInvitationPresenter> {
  @Override
  public AcceptInvitationPresenter createInstance(Scope scope) {
    // The target scope is the given scope itself, so every lookup below resolves against the
    // caller's scope and its ancestors.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    AcceptInvitationKey key = targetScope.getInstance(AcceptInvitationKey.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ModelSharedAccount model = targetScope.getInstance(ModelSharedAccount.class);
    Router router = targetScope.getInstance(Router.class);
    return new AcceptInvitationPresenter(appSchedulers, key, resourceReader, dynamicResourceReader, model, router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation check here reports false, so Toothpick does not treat the presenter as a
   * singleton, releasable or bound to a named scope.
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
