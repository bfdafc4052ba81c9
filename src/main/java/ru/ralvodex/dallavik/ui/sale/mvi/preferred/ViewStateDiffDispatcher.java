/*
 * Sends PreferredScreen.ViewState changes to a PreferredScreen.Renderer and skips render calls
 * whose inputs are unchanged. With no previous state, every renderer method is called once.
 * Otherwise four groups are compared independently, and the sales list, wallet banners,
 * authorization flag and both category names travel together in one renderState call.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<PreferredScreen.ViewState> {

  public final PreferredScreen.Renderer renderer;

  public ViewStateDiffDispatcher(PreferredScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Two nulls are equal, and null against non-null differ; in every other case a.equals(b)
   * decides.
   */
  public static final boolean nullSafeEquals(@Nullable Object a, @Nullable Object b) {
    if (a == null) return b == null;
    return a.equals(b);
  }

  @Override
  public final void dispatch(@Nonnull PreferredScreen.ViewState newValue, @Nullable PreferredScreen.ViewState oldValue) {
    PreferredScreen.Renderer renderer = this.renderer;
    if (oldValue == null) {
      // this.renderer and the local renderer are the same object.
      this.renderer.renderState(newValue.getSales(), newValue.getWalletBanners(), newValue.isAuthorized(), newValue.getDefaultCategoryName(), newValue.getSaleListCategoryName());
      renderer.renderLinkUrl(newValue.getLinkUrl());
      renderer.renderPromotionBackdrop(newValue.getPromotionBackdrop());
      renderer.renderShareData(newValue.getShareData());
      return;
    }

    // A change to any one of the five inputs redraws the whole state. The two category names are
    // compared with equals directly, so they must be non-null, unlike the fields checked through
    // nullSafeEquals.
    if (!(nullSafeEquals(newValue.getSales(), oldValue.getSales())
        && nullSafeEquals(newValue.getWalletBanners(), oldValue.getWalletBanners())
        && nullSafeEquals(newValue.isAuthorized(), oldValue.isAuthorized())
        && newValue.getDefaultCategoryName().equals(oldValue.getDefaultCategoryName())
        && newValue.getSaleListCategoryName().equals(oldValue.getSaleListCategoryName())
    )) {
      renderer.renderState(newValue.getSales(), newValue.getWalletBanners(), newValue.isAuthorized(), newValue.getDefaultCategoryName(), newValue.getSaleListCategoryName());
    }
    // Example: if only the link URL changes from null to a value, renderLinkUrl is the only call
    // made.
    if (!nullSafeEquals(newValue.getLinkUrl(), oldValue.getLinkUrl())) {
      renderer.renderLinkUrl(newValue.getLinkUrl());
    }
    if (!nullSafeEquals(newValue.getPromotionBackdrop(), oldValue.getPromotionBackdrop())) {
      renderer.renderPromotionBackdrop(newValue.getPromotionBackdrop());
    }
    if (!nullSafeEquals(newValue.getShareData(), oldValue.getShareData())) {
      renderer.renderShareData(newValue.getShareData());
    }
  }

  static public final class Builder {
    public PreferredScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull PreferredScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // A builder with no renderer throws IllegalStateException here, so a dispatcher built this
      // way never holds a null renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
