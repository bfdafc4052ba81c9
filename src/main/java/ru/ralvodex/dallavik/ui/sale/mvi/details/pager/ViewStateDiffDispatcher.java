/*
 * Forwards pager view states to a Renderer, re-rendering only the parts that differ from the
 * previous state. The first state draws everything. After that, the sales list, the favourite
 * flag, share visibility, favourite button visibility, the share link and the promo texts are each
 * checked. The current sale is passed to two renderer calls, so a change of sale re-renders both
 * even when their flags stay the same.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerScreen.Renderer;
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerScreen.ViewState;

public final class ViewStateDiffDispatcher
implements DiffDispatcher<ViewState> {
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ViewState newState, @Nullable ViewState oldState) {
    Renderer renderer = this.renderer;
    // With no previous state, every part is rendered once, in the same order as the comparisons
    // below, and nothing is compared.
    if (oldState == null) {
      renderer.renderSales(newState.getSalesView(), newState.getSelected());
      renderer.renderHasFavourite(newState.getHasFavourite(), newState.getCurrentSale());
      renderer.renderSharedIsVisible(newState.getSharedIsVisible(), newState.getCurrentSale());
      renderer.renderFavoriteIsVisible(newState.getFavoriteIsVisible());
      renderer.renderShareLink(newState.getShareLink());
      renderer.renderErrorPromo(newState.getErrorPromoTitle(), newState.getErrorPromoDescription(), newState.getErrorPromoButtonText());
      return;
    }
    // The list and the selected position travel together, so a new list or a new selection
    // repaints both. The list is compared with equals on the new value, so getSalesView must not
    // return null here.
    if(newState.getSalesView().equals(oldState.getSalesView()) == false || newState.getSelected() != oldState.getSelected()) {
      renderer.renderSales(newState.getSalesView(), newState.getSelected());
    }
    // Computed once and reused by the next two checks. For example, moving from one sale to
    // another with hasFavourite true on both still calls renderHasFavourite, because the renderer
    // must receive the new current sale.
    boolean saleIsChanged = areEqual(newState.getCurrentSale(), oldState.getCurrentSale()) == false;
    if(areEqual(newState.getHasFavourite(), oldState.getHasFavourite()) == false || saleIsChanged) {
      renderer.renderHasFavourite(newState.getHasFavourite(), newState.getCurrentSale());
    }
    if(areEqual(newState.getSharedIsVisible(), oldState.getSharedIsVisible()) == false || saleIsChanged) {
      renderer.renderSharedIsVisible(newState.getSharedIsVisible(), newState.getCurrentSale());
    }
    if(newState.getFavoriteIsVisible() != oldState.getFavoriteIsVisible()) {
      renderer.renderFavoriteIsVisible(newState.getFavoriteIsVisible());
    }
    if(areEqual(newState.getShareLink(), oldState.getShareLink()) == false) {
      renderer.renderShareLink(newState.getShareLink());
    }
    // A change in any of the three promo texts re-renders all three; these getters must return
    // non-null on the new state, since equals is called on them directly.
    if (!newState.getErrorPromoTitle().equals(oldState.getErrorPromoTitle()) || !newState.getErrorPromoDescription().equals(oldState.getErrorPromoDescription()) || !newState.getErrorPromoButtonText().equals(oldState.getErrorPromoButtonText())) {
      renderer.renderErrorPromo(newState.getErrorPromoTitle(), newState.getErrorPromoDescription(), newState.getErrorPromoButtonText());
    }
  }

  public static final boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  public static final class Builder {
    public Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
