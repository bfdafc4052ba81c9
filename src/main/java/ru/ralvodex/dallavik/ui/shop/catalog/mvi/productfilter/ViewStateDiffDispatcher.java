/*
 * Renders a product filter ViewState to a Renderer, calling only the render methods whose part of
 * the state changed since the previous state. The first dispatch, with no previous state, renders
 * the filters and both dialog states. The Builder supplies the Renderer and refuses to build
 * without one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen.Renderer;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen.ViewState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {
  @Nonnull
  public final Renderer receiver;

  public ViewStateDiffDispatcher(@Nonnull Renderer receiver) {
    this.receiver = receiver;
  }

  @Override
  public final void dispatch(@Nonnull ViewState newData, @Nullable ViewState prevData) {
    if (prevData == null) {
      receiver.renderContent(newData.getFilters());
      receiver.renderMultipleSelectedDialog(newData.getMultiSelectDialogState());
      receiver.renderSingleSelectedDialog(newData.getSingleSelectDialogState());
    } else {
      // Filters are compared with equals on the new value, so newData.getFilters() must be
      // non-null.
      if (!newData.getFilters().equals(prevData.getFilters())) receiver.renderContent(newData.getFilters());
      // A dialog state going from non-null to null is still rendered, passing null; both null
      // renders nothing, and two equal states render nothing.
      if (newData.getMultiSelectDialogState() == null && prevData.getMultiSelectDialogState() != null || (newData.getMultiSelectDialogState() != null && !newData.getMultiSelectDialogState().equals(prevData.getMultiSelectDialogState()))) receiver.renderMultipleSelectedDialog(newData.getMultiSelectDialogState());
      // Same rule as the multi-select dialog, written as a ternary.
      if (newData.getSingleSelectDialogState() == null ? prevData.getSingleSelectDialogState() != null : !newData.getSingleSelectDialogState().equals(prevData.getSingleSelectDialogState())) receiver.renderSingleSelectedDialog(newData.getSingleSelectDialogState());
    }
  }

  public static final class Builder {
    @Nullable
    public Renderer receiver;

    @Nonnull
    public final Builder target(@Nonnull Renderer receiver) {
      this.receiver = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      if (receiver == null) throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      return new ViewStateDiffDispatcher(receiver);
    }
  }
}
