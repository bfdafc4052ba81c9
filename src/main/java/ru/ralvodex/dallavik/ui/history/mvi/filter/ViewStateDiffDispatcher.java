/*
 * Pushes filter-screen view states to a ViewRenderer. Each render method is called only when the
 * fields it draws differ from the previous state. The first state, which has no previous one,
 * draws both the toolbar and the filters. The Builder takes the renderer through target before
 * build.
 */
package ru.ralvodex.dallavik.ui.history.mvi.filter;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<FilterScreen.ViewState> {

  @Nonnull
  public final FilterScreen.ViewRenderer viewRenderer;

  public ViewStateDiffDispatcher(@Nonnull FilterScreen.ViewRenderer viewRenderer) {
    this.viewRenderer = viewRenderer;
  }

  @Override
  public final void dispatch(@Nonnull FilterScreen.ViewState next, @Nullable FilterScreen.ViewState prev) {
    ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen.ViewRenderer viewRenderer = this.viewRenderer;
    // A null prev means nothing is drawn yet, so both parts must render; the early return also
    // keeps the equals calls below from running on null.
    if (prev == null) {
      viewRenderer.renderToolbar(next.getToolbarTitle());
      viewRenderer.renderFilters(next.getFilters(), next.getFilterPeriod());
      return;
    }
    if (!next.getToolbarTitle().equals(prev.getToolbarTitle())) {
      viewRenderer.renderToolbar(next.getToolbarTitle());
    }
    // Filters and period are drawn by one call, so a change in either redraws both; for example,
    // the same filters with a new period still calls renderFilters.
    if (!next.getFilters().equals(prev.getFilters())
        || !next.getFilterPeriod().equals(prev.getFilterPeriod())) {
      viewRenderer.renderFilters(next.getFilters(), next.getFilterPeriod());
    }
  }

  public static final class Builder {
    public FilterScreen.ViewRenderer viewRenderer;

    @Nonnull
    public final Builder target(@Nonnull FilterScreen.ViewRenderer viewRenderer) {
      this.viewRenderer = viewRenderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build throws IllegalStateException when target was never called or was given null.
      if (this.viewRenderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(this.viewRenderer);
    }
  }
}
