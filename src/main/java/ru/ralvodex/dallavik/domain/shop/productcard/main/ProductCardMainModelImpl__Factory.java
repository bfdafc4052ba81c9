/*
 * Creates ProductCardMainModelImpl for Toothpick. It resolves an AppSchedulers and a
 * ProductRepository from the requesting scope and hands them to the constructor in that order.
 * Every annotation flag returns false, which marks the class as unscoped, so each createInstance
 * call builds a new model instead of reusing one.
 */
package ru.ralvodex.dallavik.domain.shop.productcard.main;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.product.ProductRepository;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class ProductCardMainModelImpl__Factory implements Factory<ProductCardMainModelImpl> {
  @Override
  public ProductCardMainModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
      ProductRepository productRepository = targetScope.getInstance(ProductRepository.class);
    return new ProductCardMainModelImpl(appSchedulers, productRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  // Because this reports no scope annotation, Toothpick binds the class to no particular scope.
  // That is why getTargetScope can simply return the scope it is given.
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
