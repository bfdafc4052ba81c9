/*
 * Builds a DynamicTextDatabaseProvider for the toothpick injector from the application Context
 * bound under the ApplicationContext qualifier name. Every annotation flag is false and
 * getTargetScope returns the scope it is given, so the factory binds to no particular scope.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class DynamicTextDatabaseProvider__Factory implements Factory<DynamicTextDatabaseProvider> {
  @Override
  public DynamicTextDatabaseProvider createInstance(Scope scope) {
    // The Context is looked up by both its class and the qualifier string, so a Context bound
    // without that exact name is not found here.
    DynamicTextDatabaseProvider provider = new DynamicTextDatabaseProvider(
      getTargetScope(scope).<Context>getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext")
    );
    return provider;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
