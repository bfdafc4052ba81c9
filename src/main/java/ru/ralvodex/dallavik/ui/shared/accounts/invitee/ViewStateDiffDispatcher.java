/*
 * Pushes an InviteeScreen.ViewState to a Renderer, calling only the render methods whose inputs
 * changed since the previous state. The fields fall into three groups, each tied to one renderer
 * call: mode with invitee, invite state, and header with button. A null previous state means a
 * first render and triggers all three.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<InviteeScreen.ViewState> {

	public final InviteeScreen.Renderer renderer;

	public static final class Builder {
		public InviteeScreen.Renderer renderer;

		@Nonnull
		public final Builder target(@Nonnull InviteeScreen.Renderer renderer) {
			this.renderer = renderer;
			return this;
		}

		@Nonnull
		public final ViewStateDiffDispatcher build() {
			// Fails fast when target was never called, instead of creating a dispatcher whose
			// dispatch would dereference a null renderer.
			if (renderer == null) {
				throw new IllegalStateException(
					"no \"receiver\" specified, use \"target\" Builder's method to set it");
			}
			return new ViewStateDiffDispatcher(renderer);
		}
	}

	public ViewStateDiffDispatcher(InviteeScreen.Renderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void dispatch(@Nonnull InviteeScreen.ViewState current, @Nullable InviteeScreen.ViewState prev) {
		InviteeScreen.Renderer receiver = renderer;
		if (prev == null) {
			receiver.renderData(current.getMode(), current.getInvitee());
			receiver.renderState(current.getInviteState());
			receiver.renderTexts(current.getHeader(), current.getButton());
			return;
		}
		if (!current.getMode().equals(prev.getMode()) || !current.getInvitee().equals(prev.getInvitee())) {
			receiver.renderData(current.getMode(), current.getInvitee());
		}
		// Invite state may be null, so this check re-renders on null to value, value to null, or
		// unequal values, but not when both are null.
		if (current.getInviteState() != null ? !current.getInviteState().equals(prev.getInviteState()) : prev.getInviteState() != null) {
			receiver.renderState(current.getInviteState());
		}
		if (!current.getHeader().equals(prev.getHeader()) || !current.getButton().equals(prev.getButton())) {
			receiver.renderTexts(current.getHeader(), current.getButton());
		}
	}
}
