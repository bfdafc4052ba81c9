/*
 * Creates a DynamicResourceReaderProvider from the named application Context and the
 * DynamicTextDatabase, both looked up in the requesting scope, and reports the type as carrying no
 * scope, singleton or releasable annotation.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase;

import toothpick.Factory;
import toothpick.Scope;

public final class DynamicResourceReaderProvider__Factory implements Factory<DynamicResourceReaderProvider> {
  @Override @SuppressWarnings("unchecked")
  public DynamicResourceReaderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup by qualifier name, so the binding must use exactly that name.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    // Resolved by class alone, with no qualifier.
    DynamicTextDatabase dynamicTextDatabase = targetScope.getInstance(DynamicTextDatabase.class);
    // Constructor arguments go in positional order, context then database, so a change to the
    // constructor's parameter order needs a matching change here.
    return new DynamicResourceReaderProvider(context
        , dynamicTextDatabase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
