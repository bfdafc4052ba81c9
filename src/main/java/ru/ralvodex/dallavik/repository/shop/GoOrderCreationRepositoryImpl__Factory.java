/*
 * Creates GoOrderCreationRepositoryImpl from two network APIs resolved in the requesting scope:
 * the WestpowerApi registered under the name "Online" and an unnamed SparGoApi. No cart data
 * source is involved. The annotation queries all return false, so this factory requests no caching
 * or scope binding for the result.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class GoOrderCreationRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class, "Online");
    // SparGoApi is looked up without a name, so it needs a default binding somewhere in the scope
    // chain.
    ru.ralvodex.dallavik.data.network.api.SparGoApi sparGoApi = (ru.ralvodex.dallavik.data.network.api.SparGoApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.SparGoApi.class);
    return new ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepositoryImpl(westpowerApi, sparGoApi);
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
