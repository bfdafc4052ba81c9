/*
 * Creates PaymentRepositoryImpl for Toothpick by resolving one dependency, the WestpowerApi bound
 * under the name "Online", from the requesting scope. Every annotation flag is false, so no
 * singleton or scoping is requested and each createInstance call yields a new repository.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.PaymentRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.PaymentRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only the named binding is consulted; an unnamed WestpowerApi in the scope is not used here.
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class, "Online");
    return new ru.ralvodex.dallavik.repository.shop.PaymentRepositoryImpl(westpowerApi);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
