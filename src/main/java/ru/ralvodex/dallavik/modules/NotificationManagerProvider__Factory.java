/*
 * Creates a NotificationManagerProvider from the application Context bound under a qualifier name
 * in the requesting scope; every annotation flag returns false.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationManagerProvider__Factory implements Factory<NotificationManagerProvider> {
  @Override @SuppressWarnings("unchecked")
  public NotificationManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only a Context registered under this exact qualifier name satisfies the lookup.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new NotificationManagerProvider(context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // False means the values this provider returns are not marked as one shared instance.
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
