/*
 * Sends SharedCartScreen view-state changes to a Renderer, one render call per part of the state.
 * The first state, when there is no old value, triggers all eight render calls. Each later state
 * triggers only those whose inputs differ from the previous state. The dispatcher holds no state
 * of its own, so the caller supplies the previous value on each dispatch. The nested Builder only
 * collects the renderer and requires it before building.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher
        implements DiffDispatcher<SharedCartScreen.ViewState> {
    /**
     * Receives every render call. It is set once in the constructor and never changes.
     */
    @Nonnull
    public final SharedCartScreen.Renderer renderer;

    public ViewStateDiffDispatcher(@Nonnull SharedCartScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull SharedCartScreen.ViewState newValue,
                               @Nullable SharedCartScreen.ViewState oldValue) {
        if (oldValue == null) {
            // "первый запуск", должны вызвать сразу всё
            renderer.renderError(newValue.isError());
            // The shared cart UI state and the loading flag are always rendered together. A change
            // in either one re-renders both.
            renderer.renderSharedCartUiState(newValue.getSharedCartUiState(), newValue.isLoading());
            renderer.renderSelectAllCheckboxChecked(newValue.isSelectAllCheckboxChecked());
            renderer.renderUserAgeValidationDialog(newValue.isUserAgeValidationDialogVisible());
            renderer.renderInformationDialog(newValue.getInformationDialogState());
            renderer.renderMainButtonState(newValue.isMainButtonEnabled());
            renderer.renderMainButtonProgress(newValue.isShoppingCartLoading());
            renderer.renderSnackbarError(newValue.getSnackbarError());
        } else {
            // "новое" состояние, вызвать только то, что изменилось и требует обновления
            if (newValue.isError() != oldValue.isError()) {
                renderer.renderError(newValue.isError());
            }
            // The cart UI state and the information dialog state are compared with equals called
            // on the new value, so both getters are expected to return non-null values here.
            if (!newValue.getSharedCartUiState().equals(oldValue.getSharedCartUiState()) ||
                    newValue.isLoading() != oldValue.isLoading()) {
                renderer.renderSharedCartUiState(newValue.getSharedCartUiState(), newValue.isLoading());
            }
            if (newValue.isSelectAllCheckboxChecked() != oldValue.isSelectAllCheckboxChecked()) {
                renderer.renderSelectAllCheckboxChecked(newValue.isSelectAllCheckboxChecked());
            }
            if (newValue.isUserAgeValidationDialogVisible() != oldValue.isUserAgeValidationDialogVisible()) {
                renderer.renderUserAgeValidationDialog(newValue.isUserAgeValidationDialogVisible());
            }
            if (!newValue.getInformationDialogState().equals(oldValue.getInformationDialogState())) {
                renderer.renderInformationDialog(newValue.getInformationDialogState());
            }
            if (newValue.isMainButtonEnabled() != oldValue.isMainButtonEnabled()) {
                renderer.renderMainButtonState(newValue.isMainButtonEnabled());
            }
            // The shopping cart loading flag drives the main button's progress separately from its
            // enabled state. A change to one does not re-render the other.
            if (newValue.isShoppingCartLoading() != oldValue.isShoppingCartLoading()) {
                renderer.renderMainButtonProgress(newValue.isShoppingCartLoading());
            }
            // The snackbar error is compared with Objects.equals, so it may be null. For example,
            // going from an error to null still calls renderSnackbarError(null).
            if (!java.util.Objects.equals(newValue.getSnackbarError(), oldValue.getSnackbarError())) {
                renderer.renderSnackbarError(newValue.getSnackbarError());
            }
        }
    }

    public static final class Builder {
        public SharedCartScreen.Renderer renderer;

        /**
         * Устанавливет получателя вызовов
         */
        @Nonnull
        public final Builder target(@Nonnull SharedCartScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * Создает диспатчер. Реальный тип возвращаемого значения
         * {@link ViewStateDiffDispatcher}.
         */
        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Calling build before target(...) fails fast instead of creating a dispatcher with no
            // renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
