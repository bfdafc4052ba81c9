/*
 * Diffs favourite-sales view states and calls the matching Renderer methods, drawing everything
 * for the first state and afterwards only the groups that changed. Values are grouped by renderer
 * call. The list goes with its category name and button text, the refreshing flag stands alone,
 * and the empty flag goes with the login state and the two empty-screen texts. A change in any
 * member of a group re-renders the whole group.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesScreen.Renderer;
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesScreen.ViewState;

public final class ViewStateDiffDispatcher
implements DiffDispatcher<ViewState> {
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ViewState newState, @Nullable ViewState oldState) {
    Renderer renderer = this.renderer;
    // The first dispatch has nothing to compare against, so all three groups are rendered and the
    // method returns.
    if (oldState == null) {
      renderer.renderFavourites(newState.getSales(), newState.getDefaultCategoryName(), newState.getFavouritesButtonText());
      renderer.renderIsRefreshing(newState.isRefreshing());
      renderer.renderIsEmpty(newState.isEmpty(), newState.isLoggedIn(), newState.getNoFavouritesTitle(), newState.getNoFavouritesDescription());
      return;
    }
    // The sales list may be null and is compared null-safely inline. The category name and button
    // text are compared with equals on the new value, so they must be non-null.
    if ((newState.getSales() == null ? oldState.getSales() != null : !newState.getSales().equals(oldState.getSales())) || !newState.getDefaultCategoryName().equals(oldState.getDefaultCategoryName()) || !newState.getFavouritesButtonText().equals(oldState.getFavouritesButtonText())) {
      renderer.renderFavourites(newState.getSales(), newState.getDefaultCategoryName(), newState.getFavouritesButtonText());
    }
    // Null-safe comparison: a change from null to false, or from false to null, counts as a change
    // and re-renders.
    if ((newState.isRefreshing() == null ? oldState.isRefreshing() != null : !newState.isRefreshing().equals(oldState.isRefreshing()))) {
      renderer.renderIsRefreshing(newState.isRefreshing());
    }
    // isEmpty is compared with !=, isLoggedIn null-safely, and the two empty-screen texts with
    // equals. A change such as logging in alone therefore repaints the whole empty state with the
    // new login value.
    if(newState.isEmpty() != oldState.isEmpty() || (newState.isLoggedIn() == null ? oldState.isLoggedIn() != null : !newState.isLoggedIn().equals(oldState.isLoggedIn())) || !newState.getNoFavouritesTitle().equals(oldState.getNoFavouritesTitle()) || !newState.getNoFavouritesDescription().equals(oldState.getNoFavouritesDescription())) {
      renderer.renderIsEmpty(newState.isEmpty(), newState.isLoggedIn(), newState.getNoFavouritesTitle(), newState.getNoFavouritesDescription());
    }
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
      // Calling build before target is rejected with IllegalStateException, so no dispatcher
      // exists without a renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
