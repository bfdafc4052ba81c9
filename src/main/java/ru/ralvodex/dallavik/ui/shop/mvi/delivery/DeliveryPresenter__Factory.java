/*
 * Toothpick factory that builds a DeliveryPresenter by fetching its six collaborators from a scope
 * and passing them to the constructor. createInstance first resolves the target scope, which here
 * is the scope passed in, and then requests each dependency by its class. All annotation flags
 * return false, so this factory declares no scope, singleton or releasable behaviour for the
 * presenters it creates.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModel;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryPresenter__Factory implements Factory<DeliveryPresenter> {
  @Override
  public DeliveryPresenter createInstance(Scope scope) {
    // Lookups go through getTargetScope, which returns the given scope unchanged, so every
    // dependency is resolved from the caller's scope.
    Scope target = getTargetScope(scope);
    ShippingMethodToShippingMethodUiTransformer shippingMethodToShippingMethodUiTransformer = target.getInstance(ShippingMethodToShippingMethodUiTransformer.class);
    AddressToStringTransformer addressToStringTransformer = target.getInstance(AddressToStringTransformer.class);
    ShippingModel shippingModel = target.getInstance(ShippingModel.class);
    ResourceReader resourceReader = target.getInstance(ResourceReader.class);
    Router router = target.getInstance(Router.class);
    AppSchedulers appSchedulers = target.getInstance(AppSchedulers.class);
    // Arguments are passed in the constructor's parameter order, matching the lookups above one
    // for one.
    return new DeliveryPresenter(shippingMethodToShippingMethodUiTransformer, addressToStringTransformer, shippingModel, resourceReader, router, appSchedulers);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
