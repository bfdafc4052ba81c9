/*
 * Constructs OrderCreationModelImpl for Toothpick from three scope-resolved dependencies:
 * schedulers, the repository that creates go orders and the one that updates the shopping cart. No
 * annotation flag is set, so the factory adds no caching or scoping of its own.
 */
package ru.ralvodex.dallavik.domain.shop.ordercreation;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepository;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderCreationModelImpl__Factory implements Factory<OrderCreationModelImpl> {
  @Override
  public OrderCreationModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    GoOrderCreationRepository goOrderCreationRepository = targetScope.getInstance(GoOrderCreationRepository.class);
    // Each getInstance call fails at runtime, not at compile time, if the scope chain cannot
    // supply that type, so a new constructor parameter needs a matching binding as well as a
    // lookup here.
    ShoppingCartUpdateRepository shoppingCartUpdateRepository = targetScope.getInstance(ShoppingCartUpdateRepository.class);
    return new OrderCreationModelImpl(appSchedulers, goOrderCreationRepository, shoppingCartUpdateRepository);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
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
}
