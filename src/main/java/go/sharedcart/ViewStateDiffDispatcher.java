package go.sharedcart;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

/**
 * Diffs instances of {@link GoSharedCartScreen.ViewState} and dispatches changes to {@link GoSharedCartScreen.Renderer}.
 *
 * See {@link Builder} for description of params and additional requirements of this class.
 *
 * HINT: this class is responsible for optimising rendering of MVI viewState objects, by providing
 * only those part of a {@link GoSharedCartScreen.ViewState} for rendering which
 * have changed since last rendering.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<GoSharedCartScreen.ViewState> {
    public final GoSharedCartScreen.Renderer renderer;

    public ViewStateDiffDispatcher(GoSharedCartScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull GoSharedCartScreen.ViewState viewState, @Nullable GoSharedCartScreen.ViewState oldViewState) {
      GoSharedCartScreen.Renderer r = renderer;
      // The first dispatch renders every field so the screen starts from the complete state.
      if (oldViewState == null) {
      r.renderError((viewState.isError()));
      r.renderSharedCartUiState((viewState.getList()), (viewState.isLoading()));
      r.renderSelectAllCheckboxChecked((viewState.isSelectAllCheckboxChecked()));
      r.renderInformationDialog((viewState.getInformationDialogState()));
      r.renderMainButtonState((viewState.isMainButtonEnabled()));
      r.renderMainButtonProgress((viewState.isShoppingCartLoading()));
      r.renderSnackbarError((viewState.getSnackbarError()));
      } else {
        if (viewState.isError() != (oldViewState.isError())) {
          r.renderError((viewState.isError()));
        }
        // The list and the loading flag are rendered together, and a change in either re-sends
        // both. getList() is compared with equals, so it must be non-null.
        if (!viewState.getList().equals(oldViewState.getList()) || viewState.isLoading() != (oldViewState.isLoading())) {
          r.renderSharedCartUiState((viewState.getList()), (viewState.isLoading()));
        }
        if (viewState.isSelectAllCheckboxChecked() != (oldViewState.isSelectAllCheckboxChecked())) {
          r.renderSelectAllCheckboxChecked((viewState.isSelectAllCheckboxChecked()));
        }
        // The information dialog state must be non-null, since it is compared with equals.
        if (!viewState.getInformationDialogState().equals(oldViewState.getInformationDialogState())) {
          r.renderInformationDialog((viewState.getInformationDialogState()));
        }
        if (viewState.isMainButtonEnabled() != (oldViewState.isMainButtonEnabled())) {
          r.renderMainButtonState((viewState.isMainButtonEnabled()));
        }
        if (viewState.isShoppingCartLoading() != (oldViewState.isShoppingCartLoading())) {
          r.renderMainButtonProgress((viewState.isShoppingCartLoading()));
        }
        SingleEvent<String> snackbarError = viewState.getSnackbarError();
        SingleEvent<String> oldSnackbarError = oldViewState.getSnackbarError();
        // Inline null-safe equality: null in both states counts as unchanged. A switch between
        // null and a value triggers a render, which may pass null to the renderer.
        if (!(snackbarError == null ? oldSnackbarError == null : snackbarError.equals(oldSnackbarError))) {
          r.renderSnackbarError((viewState.getSnackbarError()));
        }
      }
  }

    public static final class Builder {
        public GoSharedCartScreen.Renderer renderer;

        /**
         * Sets receiver for dispatched arguments. Usually
         * it is a ui renderer (e.g. Presenter in MVP).
         *
         * Must be set before {@link #build()}
         */
        @Nonnull
        public final Builder target(@Nonnull GoSharedCartScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * Builds a new instance of this class. Throws
         * {@link IllegalStateException} if any of required properties
         * is not set.
         */
        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Without a renderer the dispatcher would throw on its first dispatch, so build()
            // rejects it here.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
