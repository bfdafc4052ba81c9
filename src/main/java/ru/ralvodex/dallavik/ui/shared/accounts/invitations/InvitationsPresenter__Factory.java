/*
 * Builds an InvitationsPresenter for the Toothpick dependency-injection library by resolving each
 * dependency from the scope it receives and passing them to the constructor in its parameter
 * order. The InvitationsKey is requested last, and the scope or one of its ancestors must provide
 * a binding for it.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;

import toothpick.Factory;
import toothpick.Scope;

public final class InvitationsPresenter__Factory implements Factory<InvitationsPresenter> {
  @Override
  public InvitationsPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the caller's scope decides which bindings
    // satisfy the lookups below.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ModelSharedAccount model = targetScope.getInstance(ModelSharedAccount.class);
    Router router = targetScope.getInstance(Router.class);
    InvitationsKey key = targetScope.getInstance(InvitationsKey.class);
    return new InvitationsPresenter(appSchedulers, resourceReader, dynamicResourceReader, model, router, key);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Since none of these annotation checks return true, Toothpick does not treat the presenter as a
   * singleton, a releasable instance or a scoped instance.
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
