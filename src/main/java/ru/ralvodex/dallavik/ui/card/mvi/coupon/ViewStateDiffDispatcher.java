/*
 * Applies a coupon ViewState to its Renderer, redrawing only the fields that differ from the
 * previous state, or all eight when there is no previous state. Title and button text are compared
 * with equals, while the description, image, error and network error strings go through sameText.
 * The button loader and shimmer values are compared with ==. The Builder supplies the renderer and
 * throws if none was set.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<CouponScreen.ViewState> {
  @Nonnull
  public final CouponScreen.Renderer renderer;

  @Override
  public final void dispatch(@Nonnull CouponScreen.ViewState newState,
      @Nullable CouponScreen.ViewState oldState) {
    // On the first dispatch every renderer method is called once, so the view starts fully in step
    // with the state.
    if (oldState == null) {
      renderer.renderCouponTitle(newState.getCouponTitle());
      renderer.renderCouponDescription(newState.getCouponDescription());
      renderer.renderButtonText(newState.getButtonText());
      renderer.renderButtonVisible(newState.getButtonLoader());
      renderer.renderImage(newState.getCouponImage());
      renderer.renderErrorSnackbar(newState.getError());
      renderer.renderNetworkError(newState.getNetworkError());
      renderer.renderShimmerVisible(newState.getShimmerVisible());
    } else {
      if (!(newState.getCouponTitle().equals(oldState.getCouponTitle()))) {
        renderer.renderCouponTitle(newState.getCouponTitle());
      }
      if (!(ViewStateDiffDispatcher.sameText(newState.getCouponDescription(), oldState.getCouponDescription()))) {
        renderer.renderCouponDescription(newState.getCouponDescription());
      }
      if (!(newState.getButtonText().equals(oldState.getButtonText()))) {
        renderer.renderButtonText(newState.getButtonText());
      }
      if (!(newState.getButtonLoader() == oldState.getButtonLoader())) {
        renderer.renderButtonVisible(newState.getButtonLoader());
      }
      // The image string is compared as text, so the renderer is called again only when the string
      // itself differs.
      if (!(ViewStateDiffDispatcher.sameText(newState.getCouponImage(), oldState.getCouponImage()))) {
        renderer.renderImage(newState.getCouponImage());
      }
      // The error strings are re-rendered whenever they change, including to or from null. For
      // example, going from a message to null calls renderErrorSnackbar(null).
      if (!(ViewStateDiffDispatcher.sameText(newState.getError(), oldState.getError()))) {
        renderer.renderErrorSnackbar(newState.getError());
      }
      if (!(ViewStateDiffDispatcher.sameText(newState.getNetworkError(), oldState.getNetworkError()))) {
        renderer.renderNetworkError(newState.getNetworkError());
      }
      if (!(newState.getShimmerVisible() == oldState.getShimmerVisible())) {
        renderer.renderShimmerVisible(newState.getShimmerVisible());
      }
    }
  }

  /**
   * Null-safe string equality: sameText(null, null) is true, sameText(null, "x") and sameText("x",
   * null) are false, and otherwise String.equals decides.
   */
  public static final boolean sameText(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  public ViewStateDiffDispatcher(@Nonnull CouponScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  public static final class Builder {
    @Nullable
    public CouponScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull CouponScreen.Renderer rcvr) {
      renderer = rcvr;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      final CouponScreen.Renderer rcvr = renderer;
      // Fails at build time rather than producing a dispatcher whose renderer field is null.
      if (rcvr == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's " +
        "method to set it");
      }
      return new ViewStateDiffDispatcher(rcvr);
    }
  }
}
