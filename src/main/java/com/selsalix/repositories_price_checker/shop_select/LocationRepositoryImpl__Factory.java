/*
 * Creates LocationRepositoryImpl with an Android Context looked up in the requesting Toothpick
 * scope.
 */
package com.selsalix.repositories_price_checker.shop_select;

import toothpick.Factory;
import toothpick.Scope;

public final class LocationRepositoryImpl__Factory implements Factory<LocationRepositoryImpl> {
  @Override
  public LocationRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is fetched by its qualifier name, so only a Context bound under the
    // ApplicationContext qualifier satisfies it. An unqualified Context binding is a separate key.
    android.content.Context param1 = targetScope.getInstance(android.content.Context.class
        , "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new LocationRepositoryImpl(param1);
  }

  /**
   * All flags are false, so this repository gets no caching or release handling.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
