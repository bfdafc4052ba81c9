/*
 * Builds a PaymentMethodToUiTransformerImpl for Toothpick, whose only dependency is a
 * ResourceReader. createInstance looks it up in the scope from getTargetScope, which is always the
 * caller's scope. All annotation flags return false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentMethodToUiTransformerImpl__Factory implements Factory<PaymentMethodToUiTransformerImpl> {
  @Override
  public PaymentMethodToUiTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // An unbound ResourceReader makes this lookup fail, so the transformer is never constructed.
    ResourceReader reader = (ResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    return new PaymentMethodToUiTransformerImpl(reader);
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
