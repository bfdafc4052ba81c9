/*
 * Pushes a favorites-screen ViewState to its Renderer, calling only the render methods whose part
 * of the state differs from the previous state. The first dispatch has no previous state, so every
 * part is rendered in a fixed order. After that, each field is compared by equality, or by a
 * null-safe check where it may be null. The list state and the page state are always rendered
 * together through one call. Builder lets a caller set the renderer with target and then build,
 * and it fails if target was never called.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.entities.PagedListState;
import ru.ralvodex.dallavik.ui.core.utils.Oneshot;

public final class ViewStateDiffDispatcher implements DiffDispatcher<FavoritesScreen.ViewState> {
    public final FavoritesScreen.Renderer renderer;

    public ViewStateDiffDispatcher(FavoritesScreen.Renderer renderer) {
        super();
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull FavoritesScreen.ViewState what, @Nullable FavoritesScreen.ViewState prev) {
        // No previous state means nothing is on screen yet, so every part is rendered regardless
        // of its value.
        if(prev == null) {
            this.renderer.renderError(what.getError());
            this.renderer.renderContent(what.isContent());
            this.renderer.renderInitialLoading(what.isInitialLoading());
            this.renderer.renderPageLoaded(what.isPageLoaded());
            this.renderer.renderNewsError(what.getNewsError());
            this.renderer.renderShoppingCartState(what.getShoppingCartState());
            this.renderer.renderFavoritesListState(what.getFavoritesListState(), what.getPageState());
            this.renderer.renderAlcoholAgeRestrictionDialogState(what.getAlcoholAgeRestrictionDialogState());
            this.renderer.renderNothingFound(what.isNothingFound());
            this.renderer.renderDeliveryRestrictionDialogState(what.getDeliveryRestrictionDialogState());
        } else {
            // equals is called on the new value, so getError, getShoppingCartState and both dialog
            // states must not be null on this path.
            if(!what.getError().equals(prev.getError())) {
                this.renderer.renderError(what.getError());
            }

            if(what.isContent() != prev.isContent()) {
                this.renderer.renderContent(what.isContent());
            }

            if(what.isInitialLoading() != prev.isInitialLoading()) {
                this.renderer.renderInitialLoading(what.isInitialLoading());
            }

            if(what.isPageLoaded() != prev.isPageLoaded()) {
                this.renderer.renderPageLoaded(what.isPageLoaded());
            }

            Oneshot<String> newsError = what.getNewsError();
            Oneshot<String> prevNewsError = prev.getNewsError();
            boolean newsErrorChanged = false;
            // True when the news errors differ: for a non-null new value, when it is not equal to
            // the old one; for a null new value, when the old one is not null. Two nulls count as
            // unchanged.
            if(newsError != null?newsError.equals(prevNewsError) ^ true:prevNewsError != null) {
                newsErrorChanged = true;
            }

            if(newsErrorChanged) {
                this.renderer.renderNewsError(what.getNewsError());
            }

            if(!what.getShoppingCartState().equals(prev.getShoppingCartState())) {
                this.renderer.renderShoppingCartState(what.getShoppingCartState());
            }

            FavoritesScreen.FavoritesListState favoritesListState = what.getFavoritesListState();
            FavoritesScreen.FavoritesListState prevFavoritesListState = prev.getFavoritesListState();

            boolean same;
            // Sets same to true when both list states are equal or both are null, and false
            // otherwise; e.g. a null list against a non-null previous list falls through to same =
            // false.
            compareLists: {
                bothListsNull: {
                    if(favoritesListState != null) {
                        if(favoritesListState.equals(prevFavoritesListState)) {
                            same = true;
                            break compareLists;
                        }
                    } else if(prevFavoritesListState == null) {
                        break bothListsNull;
                    }

                    same = false;
                    break compareLists;
                }

                same = true;
            }

            // The list and its page state share one render call, so a changed list renders once
            // with the current page state and the page comparison is skipped.
            if(!same) {
                this.renderer.renderFavoritesListState(what.getFavoritesListState(), what.getPageState());
            } else {
                // Reached only with equal lists. same stays true when both page states are null
                // and becomes false when they differ; e.g. a page state moving to a new value
                // re-renders the unchanged list with that new page state.
                comparePages: {
                    PagedListState pageState = what.getPageState();
                    PagedListState prevPageState = prev.getPageState();
                    if(pageState != null) {
                        if(pageState.equals(prevPageState)) {
                            same = true;
                            break comparePages;
                        }
                    } else if(prevPageState == null) {
                        break comparePages;
                    }

                    same = false;
                }

                if(!same) {
                    this.renderer.renderFavoritesListState(what.getFavoritesListState(), what.getPageState());
                }
            }

            if(!what.getAlcoholAgeRestrictionDialogState().equals(prev.getAlcoholAgeRestrictionDialogState())) {
                this.renderer.renderAlcoholAgeRestrictionDialogState(what.getAlcoholAgeRestrictionDialogState());
            }

            if(what.isNothingFound() != prev.isNothingFound()) {
                this.renderer.renderNothingFound(what.isNothingFound());
            }

            if(!what.getDeliveryRestrictionDialogState().equals(prev.getDeliveryRestrictionDialogState())) {
                this.renderer.renderDeliveryRestrictionDialogState(what.getDeliveryRestrictionDialogState());
            }
        }

    }

    /**
     * Holds the renderer until build; each build call returns a new dispatcher on the same
     * renderer.
     */
    public static final class Builder {
        public FavoritesScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            if(this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder\'s method to set it");
            } else {
                return new ViewStateDiffDispatcher(this.renderer);
            }
        }

        @Nonnull
        public final Builder target(@Nonnull FavoritesScreen.Renderer r) {
            this.renderer = r;
            return this;
        }
    }
}
