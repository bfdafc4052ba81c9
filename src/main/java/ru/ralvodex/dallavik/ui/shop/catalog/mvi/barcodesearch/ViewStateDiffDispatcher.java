/*
 * Pushes a barcode search ViewState to the screen's Renderer, calling only the render methods
 * whose fields changed since the previous state. On the first dispatch there is no old state, so
 * all four parts are rendered and the view starts in sync. After that, booleans are compared with
 * != and the two error values with Objects.equals, which treats two nulls as equal.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher
  implements DiffDispatcher<BarcodeSearchScreen.ViewState> {
  public ViewStateDiffDispatcher(@Nonnull BarcodeSearchScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override public final void dispatch(@Nonnull BarcodeSearchScreen.ViewState newValue,
      @Nullable BarcodeSearchScreen.ViewState oldValue) {
    // A null old state means nothing has been drawn yet, so every field is rendered whatever its
    // value.
    if (oldValue == null) {
      renderer.renderLoading(newValue.isLoading());
      renderer.renderProductNotFoundError(newValue.getProductNotFoundError());
      renderer.renderCommonError(newValue.getCommonError());
      renderer.renderDecoderStart(newValue.isDecoderStarted());
    } else {
      if (newValue.isLoading() != oldValue.isLoading()) {
        renderer.renderLoading(newValue.isLoading());
      }
      if (!Objects.equals(newValue.getProductNotFoundError(), oldValue.getProductNotFoundError())) {
        renderer.renderProductNotFoundError(newValue.getProductNotFoundError());
      }
      if (!Objects.equals(newValue.getCommonError(), oldValue.getCommonError())) {
        renderer.renderCommonError(newValue.getCommonError());
      }
      if (newValue.isDecoderStarted() != oldValue.isDecoderStarted()) {
        renderer.renderDecoderStart(newValue.isDecoderStarted());
      }
    }
  }

  @Nonnull public final BarcodeSearchScreen.Renderer renderer;

  public static final class Builder {
    @Nonnull public final ViewStateDiffDispatcher build() {
      // Rejects a builder whose target was never called, and names that method in the message.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull public final Builder target(@Nonnull BarcodeSearchScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    public BarcodeSearchScreen.Renderer renderer;
  }
}
