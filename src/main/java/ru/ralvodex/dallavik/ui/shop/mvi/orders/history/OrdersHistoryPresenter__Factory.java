/*
 * Creates an OrdersHistoryPresenter for a Toothpick scope. createInstance asks the scope returned
 * by getTargetScope for six dependencies and passes them to the presenter constructor in the order
 * it declares them.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers.OrderToOrderUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class OrdersHistoryPresenter__Factory implements Factory<OrdersHistoryPresenter> {
  @Override
  public OrdersHistoryPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every dependency is requested from the
    // scope that was passed in.
    Scope targetScope = getTargetScope(scope);
    OrderHistoryModel orderHistoryModel = targetScope.getInstance(OrderHistoryModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    OrderToOrderUiTransformer orderToOrderUiTransformer = targetScope.getInstance(OrderToOrderUiTransformer.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // Each call builds a new presenter, since no instance is cached here.
    return new OrdersHistoryPresenter(orderHistoryModel, resourceReader, router, analyticsService, orderToOrderUiTransformer, appSchedulers);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All five annotation queries return false, so this factory reports no scope, singleton or
    // releasable annotation.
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
