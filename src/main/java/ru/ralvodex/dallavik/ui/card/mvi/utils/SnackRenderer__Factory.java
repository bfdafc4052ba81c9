/*
 * Creates a new SnackRenderer for Toothpick and passes it the router found in the requesting
 * scope. Because no scope, singleton or releasable annotation is reported, each injection receives
 * its own renderer rather than a shared one.
 */
package ru.ralvodex.dallavik.ui.card.mvi.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class SnackRenderer__Factory implements Factory<ru.ralvodex.dallavik.ui.card.mvi.utils.SnackRenderer> {
                  @Override
  public ru.ralvodex.dallavik.ui.card.mvi.utils.SnackRenderer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    return new ru.ralvodex.dallavik.ui.card.mvi.utils.SnackRenderer(router);
  }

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

      /**
       * Returning the scope unchanged means the router comes from the same scope that asked for
       * the renderer.
       */
      @Override
      public Scope getTargetScope(Scope scope) {
        return scope;
      }
    }
