/*
 * Toothpick factory that builds a DeliveryContactPresenter from six dependencies looked up in the
 * scope passed to createInstance. getTargetScope returns that same scope, so each lookup runs
 * against the caller's scope. Every annotation flag reports false, so the factory declares no
 * scope, singleton or releasable behaviour for the presenters it returns.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryContactModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryContactPresenter__Factory implements Factory<DeliveryContactPresenter> {
  @Override
  public DeliveryContactPresenter createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    // The transformer is requested by the type CustomerToDeliveryContactTransformer, not by the
    // Impl class whose factory is in this package, so the instance received depends on what the
    // scope binds to that type.
    CustomerToDeliveryContactTransformer customerToDeliveryContactTransformer = target.getInstance(CustomerToDeliveryContactTransformer.class);
    DeliveryContactModel deliveryContactModel = target.getInstance(DeliveryContactModel.class);
    AnalyticsService analyticsService = target.getInstance(AnalyticsService.class);
    ResourceReader resourceReader = target.getInstance(ResourceReader.class);
    Router router = target.getInstance(Router.class);
    AppSchedulers appSchedulers = target.getInstance(AppSchedulers.class);
    // Arguments are passed in the constructor's parameter order.
    return new DeliveryContactPresenter(customerToDeliveryContactTransformer, deliveryContactModel, analyticsService, resourceReader, router, appSchedulers);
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
