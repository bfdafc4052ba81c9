/*
 * Pushes the phone-auth screen's view state to its renderer, one field at a time. Three
 * independent blocks run in a fixed order: the initial phone, then the send state, then the send
 * button's enabled flag. In each block, a null old state renders the field, and otherwise the
 * field is rendered only when it changed. The nested Builder requires a renderer before building.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AuthScreen.ViewState> {
    public final AuthScreen.Renderer renderer;

    public ViewStateDiffDispatcher(AuthScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public final void dispatch(@Nonnull AuthScreen.ViewState newState, @Nullable AuthScreen.ViewState oldState) {

        // First dispatch renders the initial phone without comparing.
        if (oldState == null) {
            renderer.renderInitialPhone(newState.getInitialPhone());
        } else {
            // The comparison calls equals on the new value, so the new state's initial phone must
            // be non-null.
            boolean valueChanged = !newState.getInitialPhone().equals(oldState.getInitialPhone());

            if (valueChanged) {
                renderer.renderInitialPhone(newState.getInitialPhone());
            }
        }

        if (oldState == null) {
            renderer.renderSendState(newState.getSendState());
        } else {
            // The send state may be null. Going from a value to null counts as a change, and null
            // to null does not; non-null values are compared with equals.
            boolean valueChanged = (newState.getSendState() == null) ?
                    oldState.getSendState() != null :
                    !newState.getSendState().equals(oldState.getSendState());

            if (valueChanged) {
                renderer.renderSendState(newState.getSendState());
            }
        }

        if (oldState == null) {
            // The send button's enabled flag is taken directly from the phone-validity field.
            renderer.renderBtnSendIsEnabled(newState.getPhoneIsValid());
        } else {
            // Compared with !=, so a change from false to true calls renderBtnSendIsEnabled(true).
            boolean valueChanged = newState.getPhoneIsValid() != oldState.getPhoneIsValid();

            if (valueChanged) {
                renderer.renderBtnSendIsEnabled(newState.getPhoneIsValid());
            }
        }
    }

    @SuppressWarnings("NullableProblems")
    public static final class Builder {
        public AuthScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull AuthScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Throws IllegalStateException if target was never called.
            if (this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
