/*
 * Provides GoOrderRepositoryImpl to Toothpick with the same two dependencies as the order-creation
 * factory: the "Online" WestpowerApi and the default SparGoApi. Both are resolved in the
 * requesting scope and passed in that order. This factory caches nothing, since every annotation
 * flag returns false.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class GoOrderRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.GoOrderRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.GoOrderRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name string must match the qualifier used when the WestpowerApi binding was declared; a
    // different spelling resolves a different key.
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class, "Online");
    ru.ralvodex.dallavik.data.network.api.SparGoApi sparGoApi = (ru.ralvodex.dallavik.data.network.api.SparGoApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.SparGoApi.class);
    return new ru.ralvodex.dallavik.repository.shop.GoOrderRepositoryImpl(westpowerApi, sparGoApi);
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
