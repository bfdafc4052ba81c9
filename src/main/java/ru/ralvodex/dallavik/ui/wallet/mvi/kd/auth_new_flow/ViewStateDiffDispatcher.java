/*
 * Pushes the new-flow phone-auth screen's view state to its renderer in five independent blocks,
 * in order: initial phone, send state, checkbox, send button, on-screen texts. In each block, a
 * null old state means a first render, and otherwise the renderer is called only for fields that
 * changed. The button block depends on two fields, so one change can trigger two renderer calls.
 * The nested Builder requires a renderer before building.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AuthNewFlowScreen.ViewState> {
    public final AuthNewFlowScreen.Renderer renderer;

    public ViewStateDiffDispatcher(AuthNewFlowScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public final void dispatch(@Nonnull AuthNewFlowScreen.ViewState newState, @Nullable AuthNewFlowScreen.ViewState oldState) {

        // First dispatch renders the initial phone unconditionally.
        if (oldState == null) {
            renderer.renderInitialPhone(newState.getInitialPhone());
        } else {
            // equals is called on the new value, so the new state's initial phone must be
            // non-null.
            boolean valueChanged = !newState.getInitialPhone().equals(oldState.getInitialPhone());

            if (valueChanged) {
                renderer.renderInitialPhone(newState.getInitialPhone());
            }
        }

        if (oldState == null) {
            renderer.renderSendState(newState.getSendState());
        } else {
            // The send state may be null. A change to null from a value is rendered, null to null
            // is skipped, and non-null values are compared with equals.
            boolean valueChanged = (newState.getSendState() == null) ?
                    oldState.getSendState() != null :
                    !newState.getSendState().equals(oldState.getSendState());

            if (valueChanged) {
                renderer.renderSendState(newState.getSendState());
            }
        }

        if (oldState == null) {
            // First dispatch renders the checkbox state.
            renderer.renderIsChecked(newState.isChecked());
        } else {
            // Compared with !=, so unchecked then checked renders true.
            boolean valueChanged = newState.isChecked() != oldState.isChecked();

            if (valueChanged) {
                renderer.renderIsChecked(newState.isChecked());
            }
        }

        // The button is rendered from both the checkbox and phone validity. On the first dispatch
        // it gets both current values.
        if (oldState == null) {
            renderer.renderBtnEnabled(newState.isChecked(), newState.getPhoneIsValid());
        } else {
            // Re-renders when either input changes, always passing both current values. For
            // example, old (checked true, valid false) and new (true, true) calls
            // renderBtnEnabled(true, true). When only the checkbox flips, both renderIsChecked and
            // renderBtnEnabled fire.
            boolean valueChanged = (newState.isChecked() != oldState.isChecked()) ||
                    newState.getPhoneIsValid() != oldState.getPhoneIsValid();

            if (valueChanged) {
                renderer.renderBtnEnabled(newState.isChecked(), newState.getPhoneIsValid());
            }
        }

        if (oldState == null) {
            renderer.renderTextsOnScreen(newState.getTextsOnScreen());
        } else {
            // The texts object's own equals decides, called on the new value, so the new state's
            // texts must be non-null.
            boolean valueChanged = !newState.getTextsOnScreen().equals(oldState.getTextsOnScreen());

            if (valueChanged) {
                renderer.renderTextsOnScreen(newState.getTextsOnScreen());
            }
        }
    }

    @SuppressWarnings("NullableProblems")
    public static final class Builder {
        public AuthNewFlowScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull AuthNewFlowScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Throws IllegalStateException if target was never called, so every built dispatcher
            // has a renderer.
            if (this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
