/*
 * Creates AppDatabaseProvider for Toothpick, giving it the application Context resolved by name
 * from the requesting scope; no annotation flag is set, so the provider is neither scoped nor kept
 * as a singleton by this factory.
 */
package ru.ralvodex.dallavik.data.storage.db;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AppDatabaseProvider__Factory implements Factory<AppDatabaseProvider> {
  @Override
  public AppDatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only a Context bound under this exact qualifier name satisfies the lookup.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new AppDatabaseProvider(context);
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
