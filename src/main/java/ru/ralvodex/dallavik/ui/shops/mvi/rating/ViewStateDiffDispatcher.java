/*
 * Drives a ShopRatingScreen.Renderer from rating-screen view states. It covers email state,
 * rating, image with photo label, seven screen texts, progress, error, success window,
 * photo-source dialog, clear-image button, confirm button and exit dialog. A null old state makes
 * dispatch call all eleven renderer methods; after that, each call runs only when one of its
 * arguments changed. Several calls take a group of values, so a change in any member re-sends the
 * whole group. Builder.build makes sure a renderer is present.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Диспатчер изменений вью-стейта в {@link ShopRatingScreen.Renderer}:
 * при первом вызове рендерит все поля, далее вызывает только те методы рендерера,
 * поля которых изменились по сравнению с предыдущим вью-стейтом.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ShopRatingScreen.ViewState> {

    public final ShopRatingScreen.Renderer renderer;

    @SuppressWarnings("ConstantConditions")
    public ViewStateDiffDispatcher(@Nonnull ShopRatingScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void dispatch(@Nonnull ShopRatingScreen.ViewState viewState, @Nullable ShopRatingScreen.ViewState oldViewState) {
        // On the first frame, the renderer receives every text and dialog label in this fixed
        // order, from email state first to exit dialog last, even while the dialogs are hidden.
        if (oldViewState == null) {
            renderer.renderEmailState(viewState.getEmailState());
            renderer.renderRating(viewState.getRating());
            renderer.renderImage(viewState.getImage(), viewState.getRatingPhoto());
            renderer.renderTexts(viewState.getToolbarTitle(), viewState.getRatingEmail(), viewState.getRatingText(), viewState.getButtonSend(), viewState.getSentTitle(), viewState.getSentDescription(), viewState.getButtonClose());
            renderer.renderProgress(viewState.isProgress());
            renderer.renderError(viewState.getError());
            renderer.renderSuccessWindowVisible(viewState.isSuccessWindowVisible());
            renderer.renderTakePictureDialog(viewState.isImageSelectionDialogVisible(), viewState.getPhotoDialogNew(), viewState.getPhotoDialogGallery(), viewState.getPhotoDialogCancel());
            renderer.renderClearImageButtonVisible(viewState.isClearImageButtonVisible());
            renderer.renderConfirmButtonActive(viewState.isConfirmButtonActive());
            renderer.renderCloseButtonDialog(viewState.isCloseButtonDialogVisible(), viewState.getExitDialogMessage(), viewState.getExitDialogCancel(), viewState.getExitDialogExit());

        } else {
            // Only the new email state is dereferenced, so it must be non-null from the second
            // dispatch on; a null old value just counts as a change.
            if (!viewState.getEmailState().equals(oldViewState.getEmailState())) {
                renderer.renderEmailState(viewState.getEmailState());
            }
            // Rating goes through equalsNullable, so it may be null in either state without
            // throwing.
            if (!equalsNullable(viewState.getRating(), oldViewState.getRating())) {
                renderer.renderRating(viewState.getRating());
            }
            // Image and photo text render together. The image may be null, but the new state's
            // getRatingPhoto must not be. Example: same image with changed photo text gives
            // renderImage(image, newText).
            if (!equalsNullable(viewState.getImage(), oldViewState.getImage()) || !viewState.getRatingPhoto().equals(oldViewState.getRatingPhoto())) {
                renderer.renderImage(viewState.getImage(), viewState.getRatingPhoto());
            }
            // If any of the seven texts differs, all seven are re-sent in one call. Each new text
            // must be non-null, since equals is called on it, while a null old text just counts as
            // a change.
            if (!viewState.getToolbarTitle().equals(oldViewState.getToolbarTitle()) || !viewState.getRatingEmail().equals(oldViewState.getRatingEmail()) || !viewState.getRatingText().equals(oldViewState.getRatingText()) || !viewState.getButtonSend().equals(oldViewState.getButtonSend()) || !viewState.getSentTitle().equals(oldViewState.getSentTitle()) || !viewState.getSentDescription().equals(oldViewState.getSentDescription()) || !viewState.getButtonClose().equals(oldViewState.getButtonClose())) {
                renderer.renderTexts(viewState.getToolbarTitle(), viewState.getRatingEmail(), viewState.getRatingText(), viewState.getButtonSend(), viewState.getSentTitle(), viewState.getSentDescription(), viewState.getButtonClose());
            }
            if (viewState.isProgress() != oldViewState.isProgress()) {
                renderer.renderProgress(viewState.isProgress());
            }
            // Error may be null. Clearing it, for example going from an error to null, counts as a
            // change and renders null.
            if (!equalsNullable(viewState.getError(), oldViewState.getError())) {
                renderer.renderError(viewState.getError());
            }
            if (viewState.isSuccessWindowVisible() != oldViewState.isSuccessWindowVisible()) {
                renderer.renderSuccessWindowVisible(viewState.isSuccessWindowVisible());
            }
            // Dialog visibility and its three labels form one group, so toggling only the
            // visibility still passes the unchanged labels again. The new labels must be non-null.
            if (!(viewState.isImageSelectionDialogVisible() == oldViewState.isImageSelectionDialogVisible()) || !viewState.getPhotoDialogNew().equals(oldViewState.getPhotoDialogNew()) || !viewState.getPhotoDialogGallery().equals(oldViewState.getPhotoDialogGallery()) || !viewState.getPhotoDialogCancel().equals(oldViewState.getPhotoDialogCancel())) {
                renderer.renderTakePictureDialog(viewState.isImageSelectionDialogVisible(), viewState.getPhotoDialogNew(), viewState.getPhotoDialogGallery(), viewState.getPhotoDialogCancel());
            }
            // Flag comparisons like this render only on a transition, so repeating the same value
            // sends nothing.
            if (viewState.isClearImageButtonVisible() != oldViewState.isClearImageButtonVisible()) {
                renderer.renderClearImageButtonVisible(viewState.isClearImageButtonVisible());
            }
            if (viewState.isConfirmButtonActive() != oldViewState.isConfirmButtonActive()) {
                renderer.renderConfirmButtonActive(viewState.isConfirmButtonActive());
            }
            // The exit dialog is grouped the same way: visibility, message and two button labels,
            // and any change re-sends all four.
            if (!(viewState.isCloseButtonDialogVisible() == oldViewState.isCloseButtonDialogVisible()) || !viewState.getExitDialogMessage().equals(oldViewState.getExitDialogMessage()) || !viewState.getExitDialogCancel().equals(oldViewState.getExitDialogCancel()) || !viewState.getExitDialogExit().equals(oldViewState.getExitDialogExit())) {
                renderer.renderCloseButtonDialog(viewState.isCloseButtonDialogVisible(), viewState.getExitDialogMessage(), viewState.getExitDialogCancel(), viewState.getExitDialogExit());
            }
        }
    }

    /**
     * Used for rating, image and error only. It compares without dereferencing a null first
     * argument, so those fields tolerate null in either state.
     */
    private static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Билдер для создания экземпляров {@link ViewStateDiffDispatcher}.
     * Обязательно задать рендерер через {@link Builder#target(ShopRatingScreen.Renderer)}.
     */
    public static final class Builder {
        public ShopRatingScreen.Renderer renderer;

        /**
         * @param renderer рендерер, методы которого вызывает дифф-диспатчер
         */
        @Nonnull
        public Builder target(@Nonnull ShopRatingScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * @return сконфигурированный дифф-диспатчер
         */
        @Nonnull
        public ViewStateDiffDispatcher build() {
            // Without a renderer, build throws IllegalStateException, so target must be called
            // with a non-null renderer before build.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, " +
                        "use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
