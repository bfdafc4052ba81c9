/*
 * Creates ShopDatabaseProvider for Toothpick, handing it the application Context looked up by
 * qualifier name in the requesting scope; every annotation query answers false.
 */
package ru.ralvodex.dallavik.data.storage.db;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopDatabaseProvider__Factory implements Factory<ShopDatabaseProvider> {
  @Override
  public ShopDatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new ShopDatabaseProvider(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means no scope annotation redirects creation, so the
    // provider belongs to whichever scope asked for it.
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
}
