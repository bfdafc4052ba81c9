/*
 * Builds AddressSuggestModelImpl for Toothpick from three scope lookups: a HouseZone fetched under
 * a qualifier name, the scheduler holder and the delivery repository. All annotation flags are
 * false, so no scope or singleton caching is declared and a new model is made on each
 * createInstance call.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AddressSuggestModelImpl__Factory implements Factory<AddressSuggestModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public AddressSuggestModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The HouseZone is looked up with the qualifier's fully qualified class name as the binding
    // name, so only a HouseZone bound under that name matches, not an unnamed HouseZone binding.
    ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone localZone = targetScope.getInstance(ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone.class, "ru.ralvodex.dallavik.domain.shop.ixvaren.di.HouseZoneQualifier");
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.repository.shop.DeliveryRepository deliveryRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.shop.DeliveryRepository.class);
    return new AddressSuggestModelImpl(localZone, appSchedulers, deliveryRepository);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Get the target scope of the factory.
   * We return the passed in scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
