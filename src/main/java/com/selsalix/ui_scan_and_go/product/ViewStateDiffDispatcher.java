/*
 * Pushes a ProductScreen.ViewState to its Renderer and skips parts that have not changed. On the
 * first dispatch there is no previous state, so every render method runs. On later dispatches each
 * part of the new state is compared with the previous one, and only the renderers whose inputs
 * differ are called. The nested Builder checks that a renderer was supplied before it constructs a
 * dispatcher.
 */
package com.selsalix.ui_scan_and_go.product;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;
import com.selsalix.ui_scan_and_go.product.models.ProductUM;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ProductScreen.ViewState> {
  public final ProductScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ProductScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ProductScreen.ViewState currentModel, @Nullable ProductScreen.ViewState prevModel) {
    ProductScreen.Renderer renderer = this.renderer;
    // A null previous state means nothing has been drawn yet, so all six render calls run
    // unconditionally and the method returns before any comparison.
    if (prevModel == null) {
      renderer.renderError(currentModel.isError(), currentModel.getErrorTitle(), currentModel.getErrorDescription(), currentModel.getErrorButton());
      renderer.renderCountProduct(currentModel.getFoundProduct());
      renderer.renderWeightProduct(currentModel.getFoundProduct());
      renderer.renderAlcoholProduct(currentModel.getFoundProduct());
      renderer.renderAddToCartButtonState(currentModel.getAddToCartButtonState());
      renderer.renderShoppingCartState(currentModel.getProductBucketState());
      return;
    }
    Boolean currentError     = currentModel.isError();
    Boolean prevError     = prevModel.isError();
    // The Boolean error flag is compared null-safely. For example, a previous null and a current
    // false give changed = true, because false.equals(null) is false.
    boolean changed     = currentError == null ? (prevError != null) : !currentError.equals(prevError);
    // The current state's title, description and button must be non-null, since equals is called
    // on them. A difference in any one of them re-renders the whole error block.
    if (changed || !currentModel.getErrorTitle().equals(prevModel.getErrorTitle()) || !currentModel.getErrorDescription().equals(prevModel.getErrorDescription()) || !currentModel.getErrorButton()  .equals(prevModel.getErrorButton())) {
      renderer.renderError(currentModel.isError(), currentModel.getErrorTitle(), currentModel.getErrorDescription(), currentModel.getErrorButton());
    }

    ProductUM currentProduct = currentModel.getFoundProduct();
    ProductUM prevProduct = prevModel.getFoundProduct();
    // One product comparison drives all three product renderers, so a change to the found product
    // redraws the count, weight and alcohol views together.
    changed = !(currentProduct == null ? (prevProduct == null) : currentProduct.equals(prevProduct));
    if (changed) {
      renderer.renderCountProduct(currentModel.getFoundProduct());
    }
    if (changed) {
      renderer.renderWeightProduct(currentModel.getFoundProduct());
    }
    if (changed) {
      renderer.renderAlcoholProduct(currentModel.getFoundProduct());
    }
    ProductScreen.AddToCartButtonState currentButtonState = currentModel.getAddToCartButtonState();
    ProductScreen.AddToCartButtonState prevButtonState = prevModel.getAddToCartButtonState();
    boolean sameButtonState = (currentButtonState == null ? (prevButtonState == null) : currentButtonState.equals(prevButtonState));
    if (!sameButtonState) {
      renderer.renderAddToCartButtonState(currentModel.getAddToCartButtonState());
    }
    // The current bucket state must be non-null, because equals is called on it directly.
    if (!currentModel.getProductBucketState().equals(prevModel.getProductBucketState())) {
      renderer.renderShoppingCartState(currentModel.getProductBucketState());
    }
  }

  public final static class Builder {
    public ProductScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      ProductScreen.Renderer renderer = this.renderer;
      // build fails with IllegalStateException if target was never called or was given null.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final Builder target(@Nonnull ProductScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
