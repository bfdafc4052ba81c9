/*
 * Forwards purchase-history view states to a Renderer in two groups. One group is the paging list
 * with its status flags, profile flag and texts; the other is the captions for the error and empty
 * screens. Each group is redrawn only when at least one of its fields differs from the previous
 * state, using equals for objects and a direct != for the flag getters. The first state, with no
 * previous one, draws both groups. The Builder requires a renderer through target before build.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases;

import androidx.paging.PagingData;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData;

public final class ViewStateDiffDispatcher implements DiffDispatcher<PurchaseHistoryScreen.ViewState> {

  @Nonnull
  public final PurchaseHistoryScreen.Renderer renderer;

  public ViewStateDiffDispatcher(@Nonnull PurchaseHistoryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull PurchaseHistoryScreen.ViewState next, @Nullable PurchaseHistoryScreen.ViewState prev) {
    ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen.Renderer renderer = this.renderer;
    // With no previous state nothing is on screen, so both groups render, and the return skips the
    // comparisons below, which would call equals on null.
    if (prev == null) {
      renderer.renderPurchaseHistoryList(
          next.getPurchaseHistoryList(), 
          next.getListEmpty(),
          next.getListLoading(),
          next.getListError(),
          next.getLceState(),
          next.isProfileFilled(),
          next.getButtonText(),
          next.getServiceText()
      );
      renderer.renderTexts(
          next.getErrorTitle(),
          next.getErrorDescription(),
          next.getErrorButton(),
          next.getEmptyTitle(),
          next.getEmptyDescription(),
          next.getEmptyButton()
      );
      return;
    }
    // Only the paging list is null-checked. Null on both sides counts as unchanged. If next is
    // null and prev is not, the list counts as changed and is redrawn.
    PagingData<PurchaseDivKitData> nextValue = next.getPurchaseHistoryList();
    PagingData<PurchaseDivKitData> prevValue = prev.getPurchaseHistoryList();
    // Any single differing field redraws the whole list group with all eight values from next. The
    // other object getters are dereferenced through equals, so on next they must not return null.
    if ((nextValue == null ? prevValue != null : !nextValue.equals(prevValue))
        || next.getListEmpty() != prev.getListEmpty()
        || next.getListLoading() != prev.getListLoading()
        || next.getListError() != prev.getListError()
        || !next.getLceState().equals(prev.getLceState())
        || next.isProfileFilled() != prev.isProfileFilled()
        || !next.getButtonText().equals(prev.getButtonText())
        || !next.getServiceText().equals(prev.getServiceText())) {
      renderer.renderPurchaseHistoryList(
          next.getPurchaseHistoryList(), 
          next.getListEmpty(), 
          next.getListLoading(), 
          next.getListError(),
          next.getLceState(),
          next.isProfileFilled(),
          next.getButtonText(),
          next.getServiceText()
      );
    }
    // The six captions are compared separately from the list group. For example, a change to the
    // empty-screen title alone calls renderTexts but not renderPurchaseHistoryList.
    if (!next.getErrorTitle().equals(prev.getErrorTitle())
        || !next.getErrorDescription().equals(prev.getErrorDescription())
        || !next.getErrorButton().equals(prev.getErrorButton())
        || !next.getEmptyTitle().equals(prev.getEmptyTitle())
        || !next.getEmptyDescription().equals(prev.getEmptyDescription())
        || !next.getEmptyButton().equals(prev.getEmptyButton())) {
      renderer.renderTexts(
          next.getErrorTitle(), 
          next.getErrorDescription(), 
          next.getErrorButton(),
          next.getEmptyTitle(), 
          next.getEmptyDescription(), 
          next.getEmptyButton()
      );
    }
  }

  public static final class Builder {
    public PurchaseHistoryScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull PurchaseHistoryScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build throws IllegalStateException when no renderer was set through target, or when target
      // was given null.
      if (this.renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(this.renderer);
    }
  }
}
