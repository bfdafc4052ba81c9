/*
 * Builds PriceCalculatorImpl for Toothpick. createInstance asks getTargetScope which scope to use,
 * which is the caller's own scope, then resolves MoneyToTextTransformer there and passes it to the
 * constructor. All five annotation flags return false, so the class declares no scope, singleton
 * or releasable binding.
 */
package utils;

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires PriceCalculatorImpl with its dependency from the caller's scope. A new instance is
 * returned per call.
 */
public final class PriceCalculatorImpl__Factory implements Factory<PriceCalculatorImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public PriceCalculatorImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MoneyToTextTransformer moneyToTextTransformer = (MoneyToTextTransformer) targetScope.getInstance(MoneyToTextTransformer.class);
    return new PriceCalculatorImpl(moneyToTextTransformer);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means the transformer comes from whichever scope asks
    // for the calculator.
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
