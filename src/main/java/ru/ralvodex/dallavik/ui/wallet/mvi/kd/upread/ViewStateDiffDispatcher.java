/*
 * Pushes an UpReadScreen.ViewState to a Renderer, calling only the render methods whose part of
 * the state differs from the previous state. The Builder supplies the renderer. dispatch is then
 * called with each new state and the one before it, or with null on the first pass, which renders
 * everything.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Convenience class to facilitate diffed rendering for {@link UpReadScreen.ViewState}
 */
@SuppressWarnings("WeakerAccess")
public final class ViewStateDiffDispatcher implements DiffDispatcher<UpReadScreen.ViewState> {
    public final static class Builder {
        public UpReadScreen.Renderer renderer;

        public Builder() {
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            UpReadScreen.Renderer renderer = this.renderer;
            if (renderer == null) {
                // build requires target to have been called first; without a renderer it throws
                // here instead of returning a dispatcher with a null renderer.
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull UpReadScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }

    public final UpReadScreen.Renderer renderer;

    public ViewStateDiffDispatcher(UpReadScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Two nulls count as equal, a null against a non-null counts as changed, and otherwise the
     * left value's equals decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    @Override
    public final void dispatch(@Nonnull UpReadScreen.ViewState current, @Nullable UpReadScreen.ViewState old) {
        UpReadScreen.Renderer renderer = this.renderer;
        // With no previous state all eight render calls run, so the screen is fully drawn once
        // before diffing starts.
        if (old == null) {
            renderer.renderIsLoading(current.isLoading());
            renderer.renderList(current.getListState(), current.getFormSendToCommit(), current.isLoading(), current.getFocusedFieldId());
            renderer.renderDatePicker(current.getDatePicker());
            renderer.renderError(current.getError());
            renderer.renderClearFocus(current.getClearFocus());
            renderer.renderErrorPaging(current.getFieldIdError());
            renderer.renderUpReadToolbar(current.getUpReadToolBar());
            renderer.renderHideKeyboard(current.getHideKeyboard());
            return;
        }
        boolean is_loading_changed = current.isLoading() != old.isLoading();
        if (is_loading_changed) {
            renderer.renderIsLoading(current.isLoading());
        }
        // renderList takes isLoading as an argument, so a loading change alone also re-renders the
        // list; for example, old loading=true and new loading=false with the same list, commit
        // flag and focus still triggers renderList.
        if (!equalsNullSafe(current.getListState(), old.getListState())
                || (current.getFormSendToCommit() != old.getFormSendToCommit())
                || (is_loading_changed)
                || !equalsNullSafe(current.getFocusedFieldId(), old.getFocusedFieldId())) {
            renderer.renderList(current.getListState(), current.getFormSendToCommit(), current.isLoading(), current.getFocusedFieldId());
        }
        // Unlike the other fields, the current date picker value is compared with equals directly,
        // so it must not be null here.
        if (!current.getDatePicker().equals(old.getDatePicker())) {
            renderer.renderDatePicker(current.getDatePicker());
        }
        if (!equalsNullSafe(current.getError(), old.getError())) {
            renderer.renderError(current.getError());
        }
        if (!equalsNullSafe(current.getClearFocus(), old.getClearFocus())) {
            renderer.renderClearFocus(current.getClearFocus());
        }
        if (!equalsNullSafe(current.getFieldIdError(), old.getFieldIdError())) {
            renderer.renderErrorPaging(current.getFieldIdError());
        }
        if (!equalsNullSafe(current.getUpReadToolBar(), old.getUpReadToolBar())) {
            renderer.renderUpReadToolbar(current.getUpReadToolBar());
        }
        if (!equalsNullSafe(current.getHideKeyboard(), old.getHideKeyboard())) {
            renderer.renderHideKeyboard(current.getHideKeyboard());
        }
    }
}
