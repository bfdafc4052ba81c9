/*
 * Builds a QrToEncryptedSignTransformerImpl for Toothpick. The constructor takes no arguments, so
 * createInstance ignores the scope. All annotation flags return false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class QrToEncryptedSignTransformerImpl__Factory implements Factory<QrToEncryptedSignTransformerImpl> {
  @Override
  public QrToEncryptedSignTransformerImpl createInstance(Scope scope) {
    // No lookup is made, so this call cannot fail on a missing binding.
    return new QrToEncryptedSignTransformerImpl();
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
