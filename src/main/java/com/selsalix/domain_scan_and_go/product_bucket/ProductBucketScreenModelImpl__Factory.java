/*
 * Assembles a ProductBucketScreenModelImpl from four scope bindings: schedulers, the product
 * bucket and payment repositories, and a messaging token persistence. createInstance resolves each
 * of them from the scope chosen by getTargetScope and hands them to the constructor in that order.
 * The flag methods tell Toothpick that no scope or singleton annotation applies.
 */
package com.selsalix.domain_scan_and_go.product_bucket;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductBucketScreenModelImpl__Factory implements Factory<ProductBucketScreenModelImpl> {
  @Override
  public ProductBucketScreenModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Argument order matters here: this constructor takes schedulers first, while the price
    // controller model takes its repository first.
    ru.ralvodex.base.core.util.AppSchedulers param1 = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    com.selsalix.domain_scan_and_go.product_bucket.ProductBucketRepository param2 = targetScope.getInstance(com.selsalix.domain_scan_and_go.product_bucket.ProductBucketRepository.class);
    com.selsalix.domain_scan_and_go.payment.PaymentRepository param3 = targetScope.getInstance(com.selsalix.domain_scan_and_go.payment.PaymentRepository.class);
    ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence param4 = targetScope.getInstance(ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence.class);
    return new ProductBucketScreenModelImpl(param1, param2, param3, param4);
  }

  /**
   * All flags are false, so the model is not shared through the scope.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
