/*
 * Builds ProductListModelImpl instances for the Toothpick injector. createInstance resolves an
 * AppSchedulers and a ProductRepository from the requesting scope and passes them to the
 * constructor. The flag methods report no scope, singleton or releasable annotation, so Toothpick
 * treats the model as unscoped and does not cache it.
 */
package ru.ralvodex.dallavik.domain.shop.product.list;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.product.ProductRepository;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class ProductListModelImpl__Factory implements Factory<ProductListModelImpl> {
  @Override
  public ProductListModelImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so both dependencies are looked up in the scope that
    // asked for the model, along with any parent scopes Toothpick searches.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
      ProductRepository productRepository = targetScope.getInstance(ProductRepository.class);
    return new ProductListModelImpl(appSchedulers, productRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
