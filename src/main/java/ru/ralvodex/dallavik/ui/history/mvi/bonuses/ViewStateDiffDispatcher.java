/*
 * Renders BonusesHistoryScreen view states by calling the renderer only for the groups of fields
 * that changed since the previous state. There are two groups: the list group (paging data, empty,
 * loading and error flags, LCE state) and the text group (six error and empty texts). The first
 * state renders both groups. The Builder must receive a renderer through target before build.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses;

import androidx.paging.PagingData;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData;

public final class ViewStateDiffDispatcher implements DiffDispatcher<BonusesHistoryScreen.ViewState> {
  /**
   * Receives every render call; it is set once in the constructor.
   */
  public final BonusesHistoryScreen.Renderer renderer;

  public ViewStateDiffDispatcher(BonusesHistoryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull BonusesHistoryScreen.ViewState currentViewState,
      @Nullable BonusesHistoryScreen.ViewState previousViewState) {
    // With no previous state both groups are rendered unconditionally, so the screen is fully
    // drawn the first time.
    if (previousViewState == null) {
      renderer.renderBonusesHistoryList(currentViewState.getBonusesHistoryList(), currentViewState.getListEmpty(), currentViewState.getListLoading(), currentViewState.getListError(), currentViewState.getLceState());
      renderer.renderTexts(currentViewState.getErrorTitle(), currentViewState.getErrorDescription(), currentViewState.getErrorButton(), currentViewState.getEmptyTitle(), currentViewState.getEmptyDescription(), currentViewState.getEmptyButton());
    } else {
      PagingData<BonuseDivKitData> currentList = currentViewState.getBonusesHistoryList();
      PagingData<BonuseDivKitData> previousList = previousViewState.getBonusesHistoryList();
      // The whole list group is re-rendered if any one field in it differs. For example, if only
      // listLoading changes from true to false, renderBonusesHistoryList runs and renderTexts does
      // not. The current LCE state must be non-null because equals is called on it.
      if ((currentList == null ? previousList != null : !currentList.equals(previousList))
          || currentViewState.getListEmpty() != previousViewState.getListEmpty()
          || currentViewState.getListLoading() != previousViewState.getListLoading()
          || currentViewState.getListError() != previousViewState.getListError()
          || !currentViewState.getLceState().equals(previousViewState.getLceState())) {
        renderer.renderBonusesHistoryList(currentViewState.getBonusesHistoryList(), currentViewState.getListEmpty(), currentViewState.getListLoading(), currentViewState.getListError(), currentViewState.getLceState());
      }
      // Any single changed text re-renders all six texts. For example, a new errorTitle alone
      // still passes the unchanged empty texts again. The current texts must be non-null because
      // equals is called on each of them.
      if (!currentViewState.getErrorTitle().equals(previousViewState.getErrorTitle())
          || !currentViewState.getErrorDescription().equals(previousViewState.getErrorDescription())
          || !currentViewState.getErrorButton().equals(previousViewState.getErrorButton())
          || !currentViewState.getEmptyTitle().equals(previousViewState.getEmptyTitle())
          || !currentViewState.getEmptyDescription().equals(previousViewState.getEmptyDescription())
          || !currentViewState.getEmptyButton().equals(previousViewState.getEmptyButton())) {
        renderer.renderTexts(currentViewState.getErrorTitle(), currentViewState.getErrorDescription(), currentViewState.getErrorButton(), currentViewState.getEmptyTitle(), currentViewState.getEmptyDescription(), currentViewState.getEmptyButton());
      }
    }
  }

  /**
   * Collects the renderer so build can check that one was given.
   */
  public static final class Builder {
    public BonusesHistoryScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull BonusesHistoryScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Fails if target was never called or was given null.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
