/*
 * Sends PagerScreen.ViewState changes to a PagerScreen.Renderer, calling only the render methods
 * whose inputs differ between the new and previous state. The first dispatch has no previous
 * state, so it renders every part; later dispatches compare the fields group by group. Builder is
 * how a dispatcher gets its required renderer.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<PagerScreen.ViewState> {

  public final PagerScreen.Renderer renderer;

  public ViewStateDiffDispatcher(PagerScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ru.ralvodex.dallavik.ui.sale.mvi.pager.PagerScreen.ViewState newValue, @Nullable ru.ralvodex.dallavik.ui.sale.mvi.pager.PagerScreen.ViewState oldValue) {
    PagerScreen.Renderer renderer = this.renderer;
    if (oldValue == null) {
      renderer.renderPage(newValue.getPage());
      renderer.renderPages(newValue.getPages(), newValue.getAllPromoTitle(), newValue.getPersonalPromoTitle());
      renderer.renderListIsEmpty(newValue.getListIsEmpty());
      renderer.renderIsLoading(newValue.isLoading());
      renderer.renderToolbar(newValue.getToolbarHeader(), newValue.getToolbarFavorite());
      return;
    }
    // Page is compared null-safely, so a change from null to a page, or from a page back to null,
    // counts as a difference.
    if (!(newValue.getPage() != null ? newValue.getPage().equals(oldValue.getPage()) : oldValue.getPage() == null)) {
      renderer.renderPage(newValue.getPage());
    }
    // The page list and both promo titles feed one renderPages call, so a change to any of the
    // three redraws all of them. The titles, like the toolbar values below, must be non-null
    // because equals is called on them directly.
    if (!(newValue.getPages() == null ? oldValue.getPages() == null : newValue.getPages().equals(oldValue.getPages()))
        || !newValue.getAllPromoTitle().equals(oldValue.getAllPromoTitle())
        || !newValue.getPersonalPromoTitle().equals(oldValue.getPersonalPromoTitle())) {
      renderer.renderPages(newValue.getPages(), newValue.getAllPromoTitle(), newValue.getPersonalPromoTitle());
    }
    if (newValue.getListIsEmpty() != oldValue.getListIsEmpty()) {
      renderer.renderListIsEmpty(newValue.getListIsEmpty());
    }
    // Example: if isLoading goes from false to true and everything else is equal, only
    // renderIsLoading is called.
    if (newValue.isLoading() != oldValue.isLoading()) {
      renderer.renderIsLoading(newValue.isLoading());
    }
    if (!(newValue.getToolbarHeader().equals(oldValue.getToolbarHeader())
        && newValue.getToolbarFavorite().equals(oldValue.getToolbarFavorite())
    )) {
      renderer.renderToolbar(newValue.getToolbarHeader(), newValue.getToolbarFavorite());
    }
  }

  static public final class Builder {
    public PagerScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher.Builder target(@Nonnull PagerScreen.Renderer receiver) {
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
