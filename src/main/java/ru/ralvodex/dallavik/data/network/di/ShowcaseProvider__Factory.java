/*
 * Builds a ShowcaseProvider around the MiddlewareServer resolved from the requesting scope. No
 * other dependency is read, and all annotation checks answer false.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class ShowcaseProvider__Factory implements Factory<ShowcaseProvider> {
  @Override
  public ShowcaseProvider createInstance(Scope scope) {
    // This is the only dependency here taken from the servers package rather than an interceptor
    // or a library object; if its lookup throws, no provider is created.
    ru.ralvodex.dallavik.data.network.servers.MiddlewareServer middlewareServer1 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.servers.MiddlewareServer.class);
    return new ShowcaseProvider(middlewareServer1);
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
