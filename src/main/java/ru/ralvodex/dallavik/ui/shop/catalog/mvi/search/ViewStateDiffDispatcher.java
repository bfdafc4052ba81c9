/*
 * Pushes SearchScreen view state to a Renderer, calling only the render methods whose part of the
 * state changed. On the first dispatch, with no previous state, all ten render calls are made.
 * Later dispatches compare each field with the old state and render it only when it differs. The
 * result list and its page state share one render call, which fires when either of them changes.
 * The Builder refuses to create a dispatcher until a renderer has been set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.entities.PagedListState;

import search.entities.SearchResponseListUiState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SearchScreen.ViewState> {
  /**
   * Receives every render call; it is fixed at construction.
   */
  public final SearchScreen.Renderer renderer;

  public ViewStateDiffDispatcher(SearchScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull SearchScreen.ViewState newState, @Nullable SearchScreen.ViewState oldState) {
    SearchScreen.Renderer context = this.renderer;
    
    // A null old state means nothing has been drawn yet, so every part is rendered whatever its
    // value.
    if (oldState == null) {
        context.renderLoading(newState.isLoading());
        context.renderEmpty(newState.isEmpty());
        context.renderNothingFound(newState.isNothingFound());
        context.renderError(newState.getError());
        context.renderSearchResponseListUiState(newState.getSearchResponseListUiState(), newState.getPageState());
        context.renderShoppingCartState(newState.getShoppingCartState());
        context.renderPageLoaded(newState.isPageLoaded());
        context.renderIsKeyboardVisible(newState.isKeyboardVisible());
        context.renderAlcoholAgeRestrictionDialogState(newState.getAlcoholAgeRestrictionDialogState());
        context.renderDeliveryRestrictionDialogState(newState.getDeliveryRestrictionDialogState());
    } else {
        if (newState.isLoading() != oldState.isLoading()) {
            context.renderLoading(newState.isLoading());
        }
        if (newState.isEmpty() != oldState.isEmpty()) {
            context.renderEmpty(newState.isEmpty());
        }
        if (newState.isNothingFound() != oldState.isNothingFound()) {
          context.renderNothingFound(newState.isNothingFound());
        }
        // Error, shopping cart state and both dialog states are compared by calling equals on the
        // new value, so these getters must return non-null values.
        if (!newState.getError().equals(oldState.getError())) {
            context.renderError(newState.getError());
        }
        SearchResponseListUiState searchResponseListUiState = newState.getSearchResponseListUiState();
        SearchResponseListUiState oldSearchResponseListUiState = oldState.getSearchResponseListUiState();
        // Null-safe list comparison. When the lists are equal, the page state alone decides
        // whether to render. For example, an unchanged list with a different page state still
        // triggers one call that passes both values.
        if (searchResponseListUiState == null ? oldSearchResponseListUiState == null
                : searchResponseListUiState.equals(oldSearchResponseListUiState)) {
            PagedListState pageState = newState.getPageState();
            PagedListState oldPageState = oldState.getPageState();
            boolean pageStateEqual = pageState == null ? oldPageState == null : pageState.equals(oldPageState);
            if (!pageStateEqual) {
                context.renderSearchResponseListUiState(newState.getSearchResponseListUiState(), newState.getPageState());
            }
        } else {
            // A changed list is rendered together with the current page state, even when the page
            // state itself is unchanged.
            context.renderSearchResponseListUiState(newState.getSearchResponseListUiState(), newState.getPageState());
        }
        if (!newState.getShoppingCartState().equals(oldState.getShoppingCartState())) {
            context.renderShoppingCartState(newState.getShoppingCartState());
        }
        if (newState.isPageLoaded() != oldState.isPageLoaded()) {
          context.renderPageLoaded(newState.isPageLoaded());
        }
        if (newState.isKeyboardVisible() != oldState.isKeyboardVisible()) {
          context.renderIsKeyboardVisible(newState.isKeyboardVisible());
        }
        if (!newState.getAlcoholAgeRestrictionDialogState().equals(oldState.getAlcoholAgeRestrictionDialogState())) {
          context.renderAlcoholAgeRestrictionDialogState(newState.getAlcoholAgeRestrictionDialogState());
        }
        if (!newState.getDeliveryRestrictionDialogState().equals(oldState.getDeliveryRestrictionDialogState())) {
          context.renderDeliveryRestrictionDialogState(newState.getDeliveryRestrictionDialogState());
        }
    }
    
  }

  /**
   * Fluent setup for the dispatcher: call target before build.
   */
  public static final class Builder {
    public SearchScreen.Renderer renderer;



    @Nonnull
    public final Builder target(@Nonnull SearchScreen.Renderer renderer) {

      this.renderer = renderer;
      return this;
    }
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      SearchScreen.Renderer renderer = this.renderer;

      // Stops the build here instead of creating a dispatcher with a null renderer, which dispatch
      // would dereference on its first call.
      if (renderer == null) {
          throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }

      return new ViewStateDiffDispatcher(renderer);
    }
  }

}
