/*
 * Pushes password-input screen state changes to a Renderer while skipping unchanged parts. The
 * first state, with a null previous, renders all six parts; each later state is compared with the
 * previous one and only differing parts are re-rendered. Boolean flags are compared with !=, while
 * the LCE state and view config use equals.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<PasswordInputScreen.ViewState> {
	/**
	 * The renderer is set once at construction and receives every render call this dispatcher
	 * makes.
	 */
	public final PasswordInputScreen.Renderer renderer;

	public ViewStateDiffDispatcher(PasswordInputScreen.Renderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void dispatch(@Nonnull PasswordInputScreen.ViewState current, @Nullable PasswordInputScreen.ViewState previous) {
		PasswordInputScreen.Renderer renderer = this.renderer;
		// With a previous state present, each part is checked independently, so a state that only
		// toggles the dialog makes exactly one renderConfirmationDialog call.
		if (previous != null) {
			// equals is called on the current value, so getState must return non-null.
			if (!current.getState().equals(previous.getState())) {
				renderer.renderLceState(current.getState());

			}

			if (current.isSendButtonEnabled() != previous.isSendButtonEnabled()) {
				renderer.renderSendButtonState(current.isSendButtonEnabled());
			}

			if (current.isRestorePasswordButtonEnabled() != previous.isRestorePasswordButtonEnabled()) {
				renderer.renderRestorePasswordButtonState(current.isRestorePasswordButtonEnabled());
			}

			if (current.isEditTextEnabled() != previous.isEditTextEnabled()) {
				renderer.renderEditTextState(current.isEditTextEnabled());
			}

			// getViewConfig is compared the same way and must also be non-null on the current
			// state.
			if (!current.getViewConfig().equals(previous.getViewConfig())) {
				renderer.renderViewConfig(current.getViewConfig());
			}

			if (current.isConfirmationDialogVisible() != previous.isConfirmationDialogVisible()) {
				renderer.renderConfirmationDialog(current.isConfirmationDialogVisible());
			}
		} else {
			// There is no previous state to diff against, so every part is rendered in the same
			// order as the diff branch.
			renderer.renderLceState(current.getState());
			renderer.renderSendButtonState(current.isSendButtonEnabled());
			renderer.renderRestorePasswordButtonState(current.isRestorePasswordButtonEnabled());
			renderer.renderEditTextState(current.isEditTextEnabled());
			renderer.renderViewConfig(current.getViewConfig());
			renderer.renderConfirmationDialog(current.isConfirmationDialogVisible());

		}
	}

	public static final class Builder {
		public PasswordInputScreen.Renderer renderer;
		@Nonnull
		public final ViewStateDiffDispatcher build() {
			PasswordInputScreen.Renderer target = this.renderer;
			// build throws unless target was called first, because a dispatcher cannot work
			// without a renderer.
			if (target == null) {
				throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
			} else {
				return new ViewStateDiffDispatcher(target);
			}
		}

		@Nonnull
		public final Builder target(@Nonnull PasswordInputScreen.Renderer renderer) {
			this.renderer = renderer;
			return this;
		}
	}
}
