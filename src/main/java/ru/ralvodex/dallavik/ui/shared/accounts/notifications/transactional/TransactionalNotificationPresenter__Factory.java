/*
 * Builds a TransactionalNotificationPresenter for Toothpick by pulling its five dependencies from
 * the given scope and passing them to the constructor. The flag methods all return false and the
 * scope is used unchanged, so each createInstance call resolves bindings from the caller's scope
 * and constructs a new presenter.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.core.TabChangeModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;

import toothpick.Factory;
import toothpick.Scope;

public final class TransactionalNotificationPresenter__Factory implements Factory<TransactionalNotificationPresenter> {
  @Override
  public TransactionalNotificationPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below runs in the scope the caller
    // passed, and each of these types must be resolvable from it.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    TransactionalNotificationKey navKey = targetScope.getInstance(TransactionalNotificationKey.class);
    Router router = targetScope.getInstance(Router.class);
    TabChangeModel tabChangeModel = targetScope.getInstance(TabChangeModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    // Argument order mirrors the constructor: schedulers, navigation key, router, tab-change
    // model, deeplinks model.
    TransactionalNotificationPresenter transactionalNotificationPresenter = new TransactionalNotificationPresenter(appSchedulers, navKey, router, tabChangeModel, deeplinksModel);
    return transactionalNotificationPresenter;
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
