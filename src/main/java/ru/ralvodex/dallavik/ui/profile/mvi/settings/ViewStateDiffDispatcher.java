/*
 * Pushes a settings-screen ViewState into a Renderer, calling only the render methods whose inputs
 * changed since the previous state. dispatch draws everything when previous is null. Otherwise it
 * compares the inputs of each render method and re-runs a method when any of them differs. The
 * texts-on-screen value feeds most render methods, so a change there re-renders all of them except
 * the notifications dialog, the error and the save-button state. Builder sets the receiver before
 * construction.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.Renderer;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.ViewState;

/**
 * Avoids rendering state by {@link Renderer} if it wasn't changed since last {@link ViewState}.
 *
 * It compares the current {@link ViewState} with the previous one and issues calls to
 * {@link Renderer} only for the parts that differ.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {

    /**
     * Every render call goes to this object; the constructor does not check it, so a null receiver
     * throws NullPointerException on the first dispatch.
     */
    public final Renderer receiver;

    public ViewStateDiffDispatcher(Renderer receiver) {
        this.receiver = receiver;
    }

    /**
     * Invokes proper methods on {@link Renderer}, to update the UI, based on current {@link ViewState}'s
     * differences from previous.
     */
    @Override
    public final void dispatch(@Nonnull ViewState current, @Nullable ViewState previous) {
        // A null previous means nothing has been drawn yet, so every render method runs once, in
        // the same order as the diff branch below, and the method returns early.
        if (previous == null) {
            receiver.renderToolbar(current.getTextOnScreen());
            receiver.renderButtonSave(current.getTextOnScreen());
            receiver.renderListState(current.getListState(), current.getTextOnScreen(), current.isListRefreshed());
            receiver.renderList(current.getPickTimeDialogState(), current.getSnackbarError(),
                    current.isExitConfirmationDialogVisible(), current.isSaveAvailable(),
                    current.isNotificationScheduleDialogVisible(), current.getSleepStart(), current.getSleepEnd(),
                    current.getTextOnScreen());
            receiver.renderDeleteAccountDialog(current.isDeleteAccountDialogVisible(), current.getTextOnScreen());
            receiver.renderDeleteAccountConfirmDialog(current.isDeleteAccountConfirmDialogVisible(), current.getTextOnScreen());
            receiver.renderDeleteAccountSucceed(current.isDeleteAccountSucceedVisible(), current.getTextOnScreen());
            receiver.renderNotificationsDialog(current.isNotificationsDialogVisible(), current.isNotificationSwitchChecked(),
                    current.getNotificationDialogTexts());
            receiver.renderDeleteAccountError(current.isDeleteAccountErrorVisible(), current.getTextOnScreen());
            receiver.renderError(current.getError());
            receiver.renderSaveButtonState(current.isSaveAvailable());
            return;
        }
        // Texts on screen are shared by several render calls, so a change there re-renders all of them
        boolean textChanged = !current.getTextOnScreen().equals(previous.getTextOnScreen());
        // textChanged is computed with equals on the current texts, so getTextOnScreen must not
        // return null for the current state.
        if (textChanged) {
            receiver.renderToolbar(current.getTextOnScreen());
        }
        if (textChanged) {
            receiver.renderButtonSave(current.getTextOnScreen());
        }
        // The list state is re-rendered when it, the refresh flag or the texts differ; areEqual
        // lets the list state be null.
        if (!areEqual(current.getListState(), previous.getListState()) || textChanged
                || current.isListRefreshed() != previous.isListRefreshed()) {
            receiver.renderListState(current.getListState(), current.getTextOnScreen(), current.isListRefreshed());
        }
        // Cached because save availability feeds both renderList and renderSaveButtonState.
        // Example: if only isSaveAvailable flips from true to false, exactly those two calls run
        // and every other render method is skipped.
        boolean saveAvailableChanged = current.isSaveAvailable() != previous.isSaveAvailable();
        // Any one of these eight inputs differing triggers a single renderList call with all of
        // them; the pick-time state, snackbar error and sleep bounds are compared null-safely.
        if (!areEqual(current.getPickTimeDialogState(), previous.getPickTimeDialogState())
                || !areEqual(current.getSnackbarError(), previous.getSnackbarError())
                || current.isExitConfirmationDialogVisible() != previous.isExitConfirmationDialogVisible()
                || saveAvailableChanged
                || current.isNotificationScheduleDialogVisible() != previous.isNotificationScheduleDialogVisible()
                || !areEqual(current.getSleepStart(), previous.getSleepStart())
                || !areEqual(current.getSleepEnd(), previous.getSleepEnd()) || textChanged) {
            receiver.renderList(current.getPickTimeDialogState(), current.getSnackbarError(),
                    current.isExitConfirmationDialogVisible(), current.isSaveAvailable(),
                    current.isNotificationScheduleDialogVisible(), current.getSleepStart(), current.getSleepEnd(),
                    current.getTextOnScreen());
        }
        if (current.isDeleteAccountDialogVisible() != previous.isDeleteAccountDialogVisible() || textChanged) {
            receiver.renderDeleteAccountDialog(current.isDeleteAccountDialogVisible(), current.getTextOnScreen());
        }
        if (current.isDeleteAccountConfirmDialogVisible() != previous.isDeleteAccountConfirmDialogVisible() || textChanged) {
            receiver.renderDeleteAccountConfirmDialog(current.isDeleteAccountConfirmDialogVisible(), current.getTextOnScreen());
        }
        if (current.isDeleteAccountSucceedVisible() != previous.isDeleteAccountSucceedVisible() || textChanged) {
            receiver.renderDeleteAccountSucceed(current.isDeleteAccountSucceedVisible(), current.getTextOnScreen());
        }
        // Unlike its neighbours this check ignores textChanged; the dialog uses its own texts,
        // compared with equals, so they must be non-null in the current state.
        if (current.isNotificationsDialogVisible() != previous.isNotificationsDialogVisible()
                || current.isNotificationSwitchChecked() != previous.isNotificationSwitchChecked()
                || !current.getNotificationDialogTexts().equals(previous.getNotificationDialogTexts())) {
            receiver.renderNotificationsDialog(current.isNotificationsDialogVisible(), current.isNotificationSwitchChecked(),
                    current.getNotificationDialogTexts());
        }
        if (current.isDeleteAccountErrorVisible() != previous.isDeleteAccountErrorVisible() || textChanged) {
            receiver.renderDeleteAccountError(current.isDeleteAccountErrorVisible(), current.getTextOnScreen());
        }
        // Compared null-safely, so a change from an error to null also calls renderError, passing
        // null.
        if (!areEqual(current.getError(), previous.getError())) {
            receiver.renderError(current.getError());
        }
        if (saveAvailableChanged) {
            receiver.renderSaveButtonState(current.isSaveAvailable());
        }
    }

    /**
     * Null-safe equality: two nulls are equal, a single null is not, and otherwise the first
     * argument's equals decides, e.g. areEqual(null, null) is true and areEqual(null, x) is false.
     */
    public static final boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Used to construct {@link ViewStateDiffDispatcher}.
     */
    public static final class Builder {
        /**
         * Stays null until target is called.
         */
        public Renderer receiver;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Throws IllegalStateException when target was never called, so this path never builds
            // a dispatcher with a null receiver.
            if (receiver == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(receiver);
        }

        @Nonnull
        public final Builder target(@Nonnull Renderer receiver) {
            this.receiver = receiver;
            // Returns the same builder so target(...).build() can be chained.
            return this;
        }
    }
}
