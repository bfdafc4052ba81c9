/*
 * Builds a CardDetailsPresenter for the Toothpick container. It looks up AppSchedulers and Router
 * in the scope passed in and constructs a new presenter on every call. All annotation queries
 * return false, so the container applies no scope, singleton or release handling.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class CardDetailsPresenter__Factory implements Factory<CardDetailsPresenter> {
  @Override
  public CardDetailsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    // The argument order matches the constructor: schedulers first, then router.
    return new CardDetailsPresenter(appSchedulers, router);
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
  public boolean hasProvidesReleasableAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
