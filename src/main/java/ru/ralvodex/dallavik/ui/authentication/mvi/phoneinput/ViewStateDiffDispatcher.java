/*
 * Pushes PhoneInputScreen view state to a Renderer, calling only the render methods whose inputs
 * differ between the new and previous state. On the first dispatch, when there is no previous
 * state, all seven render methods run, so the screen starts fully drawn. The dispatcher holds only
 * the renderer, and the caller supplies both states on every call, so it must pass the state it
 * last dispatched as previousState. Instances come from Builder.target(renderer).build().
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implementation of {@link com.github.lorrovo.diffdispatcher.DiffDispatcher} interface.
 * Compares fields of objects of {@link PhoneInputScreen.ViewState} and
 * calls appropriate method of {@link PhoneInputScreen.Renderer} if field is changed.
 * To instantiate {@link ViewStateDiffDispatcher} use {@link ViewStateDiffDispatcher.Builder}.
 *
 */
@SuppressWarnings("ALL")
public final class ViewStateDiffDispatcher implements DiffDispatcher<PhoneInputScreen.ViewState> {
    /**
     * Set once at construction, and every dispatch renders into this one target.
     */
    public final PhoneInputScreen.Renderer renderer;

    public ViewStateDiffDispatcher(@Nonnull PhoneInputScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull PhoneInputScreen.ViewState newState,
                                @Nullable PhoneInputScreen.ViewState previousState) {
        PhoneInputScreen.ViewState stateB = newState;
        PhoneInputScreen.Renderer renderer = this.renderer;
        if (previousState != null) {
            PhoneInputScreen.ViewState stateA = previousState;
            // Booleans compare with !=, so going from enabled true to false calls
            // renderEditTextState(false), while true then true skips the call.
            if (stateB.isEditTextEnabled() != stateA.isEditTextEnabled()) {
                renderer.renderEditTextState(stateB.isEditTextEnabled());
            }
            if (stateB.isButtonEnabled() != stateA.isButtonEnabled()) {
                renderer.renderButtonState(stateB.isButtonEnabled());
            }
            // Check state and error message are diffed as a pair: a change in either one
            // re-renders both, because renderLceState takes them together.
            if (!(stateB.getPhoneUniqueCheckState().equals(stateA.getPhoneUniqueCheckState()) && stateB.getErrorMessage().equals(stateA.getErrorMessage()))) {
                renderer.renderLceState(stateB.getPhoneUniqueCheckState(), stateB.getErrorMessage());
            }
            // Title, description, button and info compare with equals, so a new but equal value
            // causes no re-render.
            if (!stateB.getTitle().equals(stateA.getTitle())) {
                renderer.renderTitle(stateB.getTitle());
            }
            if (!stateB.getDescription().equals(stateA.getDescription())) {
                renderer.renderDescription(stateB.getDescription());
            }
            if (!stateB.getButton().equals(stateA.getButton())) {
                renderer.renderButton(stateB.getButton());
            }
            if (!stateB.getInfo().equals(stateA.getInfo())) {
                renderer.renderInfo(stateB.getInfo());
            }
        } else {
            // With nothing to diff against, each part is rendered once, in the same order as the
            // diff branch.
            renderer.renderEditTextState(stateB.isEditTextEnabled());
            renderer.renderButtonState(stateB.isButtonEnabled());
            renderer.renderLceState(stateB.getPhoneUniqueCheckState(), stateB.getErrorMessage());
            renderer.renderTitle(stateB.getTitle());
            renderer.renderDescription(stateB.getDescription());
            renderer.renderButton(stateB.getButton());
            renderer.renderInfo(stateB.getInfo());
        }
    }

    /**
     * Builder for {@link ViewStateDiffDispatcher}.
     *
     */
    public static final class Builder {
        public PhoneInputScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull PhoneInputScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Stops build() from running before target(); otherwise the missing renderer would
            // only show up as a failure on the first dispatch.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
