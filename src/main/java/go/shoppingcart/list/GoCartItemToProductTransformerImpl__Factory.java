/*
 * Builds GoCartItemToProductTransformerImpl for the Toothpick dependency-injection library.
 * createInstance fetches the four collaborators from the scope and passes them to the constructor.
 * The flag methods tell Toothpick how to treat the resulting instance.
 */
package go.shoppingcart.list;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductMaxQuantityLengthMeasurer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer;

import toothpick.Factory;
import toothpick.Scope;

import utils.PriceCalculator;

public final class GoCartItemToProductTransformerImpl__Factory implements Factory<GoCartItemToProductTransformerImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public GoCartItemToProductTransformerImpl createInstance(Scope scope) {
    // Because getTargetScope returns its argument unchanged, every dependency is looked up in the
    // same scope that asked for the transformer.
    Scope targetScope = getTargetScope(scope);
    ProductQuantityToStringTransformer productQuantityToStringTransformer = (ProductQuantityToStringTransformer) targetScope.getInstance(ProductQuantityToStringTransformer.class);
    ProductMaxQuantityLengthMeasurer productMaxQuantityLengthMeasurer = (ProductMaxQuantityLengthMeasurer) targetScope.getInstance(ProductMaxQuantityLengthMeasurer.class);
    PriceCalculator priceCalculator = (PriceCalculator) targetScope.getInstance(PriceCalculator.class);
    ResourceReader resourceReader = (ResourceReader) targetScope.getInstance(ResourceReader.class);
    // A new transformer is built on each call, and nothing here keeps a reference to it.
    return new GoCartItemToProductTransformerImpl(productQuantityToStringTransformer, productMaxQuantityLengthMeasurer, priceCalculator, resourceReader);
  }

  /**
   * All five flags return false, so Toothpick sees no scope, singleton or releasable annotation
   * and treats the class as unscoped.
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
  public boolean hasProvidesReleasableAnnotation() {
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
}
