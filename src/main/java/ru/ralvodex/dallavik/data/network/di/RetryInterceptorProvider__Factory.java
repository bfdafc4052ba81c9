/*
 * Creates a RetryInterceptorProvider by handing it the ConfigApp resolved from the caller's scope.
 * Nothing else is looked up, and every annotation flag is false.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class RetryInterceptorProvider__Factory implements Factory<RetryInterceptorProvider> {
  @Override
  public RetryInterceptorProvider createInstance(Scope scope) {
    // ConfigApp is resolved from the scope that requested the provider, since getTargetScope
    // returns it unchanged; if the lookup throws, no provider is made.
    ru.ralvodex.base.domain.core.util.config.ConfigApp configApp1 = getTargetScope(scope).getInstance(ru.ralvodex.base.domain.core.util.config.ConfigApp.class);
    return new RetryInterceptorProvider(configApp1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
