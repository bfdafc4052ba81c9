/*
 * Creates a new NeedUpdatePresenter for Toothpick and supplies the app schedulers from the
 * requesting scope as its only constructor argument. All annotation flags are false, so the
 * presenter is unscoped and each request gets a fresh instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update;

import toothpick.Factory;
import toothpick.Scope;

public final class NeedUpdatePresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.card.mvi.update.NeedUpdatePresenter> {
                  @Override
  public ru.ralvodex.dallavik.ui.card.mvi.update.NeedUpdatePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new ru.ralvodex.dallavik.ui.card.mvi.update.NeedUpdatePresenter(appSchedulers);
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
       * Lookups stay in the scope passed to createInstance; no other scope is selected here.
       */
      @Override
      public Scope getTargetScope(Scope scope) {
        return scope;
      }
    }
