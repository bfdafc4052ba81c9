/*
 * Applies ProfileInputScreen view state to a Renderer, re-rendering only the parts that changed
 * since the previously dispatched state. The list state and error may be null and are compared
 * null-safely; the allow-send flag compares by value; the buttons, title and description compare
 * with equals. With no previous state, all seven render methods are called once, so the first
 * dispatch draws the whole screen. Instances come from Builder.target(renderer).build(), and the
 * caller must pass the last dispatched state as previousState for the diff to hold.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implementation of {@link com.github.lorrovo.diffdispatcher.DiffDispatcher} interface.
 * Compares fields of objects of {@link ProfileInputScreen.ViewState} and
 * calls appropriate method of {@link ProfileInputScreen.Renderer} if field is changed.
 * To instantiate {@link ViewStateDiffDispatcher} use {@link ViewStateDiffDispatcher.Builder}.
 *
 */
@SuppressWarnings("ALL")
public final class ViewStateDiffDispatcher implements DiffDispatcher<ProfileInputScreen.ViewState> {
    public final ProfileInputScreen.Renderer renderer;

    public ViewStateDiffDispatcher(@Nonnull ProfileInputScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull ProfileInputScreen.ViewState newState,
                                @Nullable ProfileInputScreen.ViewState previousState) {
        ProfileInputScreen.ViewState stateB = newState;
        ProfileInputScreen.Renderer renderer = this.renderer;
        if (previousState != null) {
            ProfileInputScreen.ViewState stateA = previousState;
            ProfileInputScreen.EpoxyListState listStateB = stateB.getListState();
            ProfileInputScreen.EpoxyListState listStateA = stateA.getListState();
            // If both are null, nothing changed. If the new state is null and the old is not,
            // renderList(null) runs. Otherwise equals decides, so a non-null new list against a
            // null old one also counts as a change.
            if (listStateB == null ? listStateA != null : !listStateB.equals(listStateA)) {
                renderer.renderList(stateB.getListState());
            }
            ProfileInputScreen.Error errorB = stateB.getError();
            ProfileInputScreen.Error errorA = stateA.getError();
            // Uses the same null-safe rule as the list, so an error that goes away calls
            // renderError(null), and an error that appears or changes renders the new one.
            if (errorB == null ? errorA != null : !errorB.equals(errorA)) {
                renderer.renderError(stateB.getError());
            }
            if (stateB.isAllowSend() != stateA.isAllowSend()) {
                renderer.renderSaveButtonState(stateB.isAllowSend());
            }
            // These four values compare with equals on the new state's value, so a re-created but
            // equal button, title or description causes no re-render.
            if (!stateB.getPassButton().equals(stateA.getPassButton())) {
                renderer.renderPassButton(stateB.getPassButton());
            }
            if (!stateB.getSaveButton().equals(stateA.getSaveButton())) {
                renderer.renderSaveButton(stateB.getSaveButton());
            }
            if (!stateB.getTitle().equals(stateA.getTitle())) {
                renderer.renderTitle(stateB.getTitle());
            }
            if (!stateB.getDescription().equals(stateA.getDescription())) {
                renderer.renderDescription(stateB.getDescription());
            }
        } else {
            // List state and error are passed on as they are, including null, when there is no
            // earlier state to compare with.
            renderer.renderList(stateB.getListState());
            renderer.renderError(stateB.getError());
            renderer.renderSaveButtonState(stateB.isAllowSend());
            renderer.renderPassButton(stateB.getPassButton());
            renderer.renderSaveButton(stateB.getSaveButton());
            renderer.renderTitle(stateB.getTitle());
            renderer.renderDescription(stateB.getDescription());
        }
    }

    /**
     * Builder for {@link ViewStateDiffDispatcher}.
     *
     */
    public static final class Builder {
        public ProfileInputScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull ProfileInputScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Fails fast when target() was skipped, rather than building a dispatcher that has no
            // renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
