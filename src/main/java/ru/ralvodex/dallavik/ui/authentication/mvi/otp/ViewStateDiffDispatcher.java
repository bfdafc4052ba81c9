/*
 * Pushes OTP screen state changes to a Renderer while skipping unchanged parts. On the first state
 * (previous is null) it calls every render method; after that it compares current and previous
 * field by field and calls only the renderers whose inputs differ. The loading flag feeds two
 * renderers, so one change can trigger both.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<OtpScreen.ViewState> {
	/**
	 * The renderer is fixed at construction and receives every render call this dispatcher makes.
	 */
	public final OtpScreen.Renderer renderer;

	public ViewStateDiffDispatcher(OtpScreen.Renderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void dispatch(@Nonnull OtpScreen.ViewState current, @Nullable OtpScreen.ViewState previous) {
		OtpScreen.Renderer renderer = this.renderer;
		// A null previous means there is nothing to diff against, so all six render methods run in
		// a fixed order.
		if (previous == null) {
			renderer.renderMessage(current.getMessage());
			renderer.renderCode(current.getCurrentCode());
			renderer.renderLceState(current.isLoading(), current.getError(),
									current.getWrongCodeMessage(), current.getErrorLimitMessage(), current.getErrorMessage());

			renderer.renderSmsButton(current.getSmsTimeOut(), current.isLoading(), current.getRetryButton());
			renderer.renderPhoneNumber(current.getPhoneNumber());
			renderer.renderDescription(current.getDescription());
		} else {
			// areEqual is used where the value may be null, so a message going from null to null
			// does not re-render.
			if (!areEqual(current.getMessage(), previous.getMessage())) {
				renderer.renderMessage(current.getMessage());
			}

			if (!areEqual(current.getCurrentCode(), previous.getCurrentCode())) {
				renderer.renderCode(current.getCurrentCode());
			}

			// Computed once because both the LCE block and the SMS button block react to it; for
			// example, loading going from true to false with an unchanged error still calls
			// renderLceState and renderSmsButton.
			boolean loadingChanged = current.isLoading() != previous.isLoading();
			// The wrong-code, error-limit and error messages are compared by calling equals on the
			// current value, so these getters must never return null here.
			if (loadingChanged || !areEqual(current.getError(), previous.getError())
				|| !current.getWrongCodeMessage().equals(previous.getWrongCodeMessage()) || !current.getErrorLimitMessage().equals(previous.getErrorLimitMessage())
				|| !current.getErrorMessage().equals(previous.getErrorMessage())) {
				this.renderer.renderLceState(current.isLoading(), current.getError(),
											 current.getWrongCodeMessage(), current.getErrorLimitMessage(), current.getErrorMessage());
			}


			// The SMS timeout is compared with !=, and the retry button with equals, so
			// getRetryButton must also be non-null.
			if (current.getSmsTimeOut() != previous.getSmsTimeOut() || loadingChanged || !current.getRetryButton().equals(previous.getRetryButton())) {
				renderer.renderSmsButton(current.getSmsTimeOut(), current.isLoading(), current.getRetryButton());
			}

			if (!areEqual(current.getPhoneNumber(), previous.getPhoneNumber())) {
				renderer.renderPhoneNumber(current.getPhoneNumber());
			}

			// Description uses equals directly, so it too must be non-null on the current state.
			if (!current.getDescription().equals(previous.getDescription())) {
				renderer.renderDescription(current.getDescription());
			}
		}
	}

	/**
	 * Returns true when both are null, false when only the first is null, and otherwise defers to
	 * first.equals(second).
	 */
	public static final boolean areEqual(Serializable first, Serializable second) {
		return first == null ? second == null : first.equals(second);
	}

	public static final class Builder {
		public OtpScreen.Renderer renderer;
		@Nonnull
		public final ViewStateDiffDispatcher build() {
			OtpScreen.Renderer target = this.renderer;
			// build fails unless target was called first, because a dispatcher without a renderer
			// could not render anything.
			if (target == null) {
				throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
			} else {
				return new ViewStateDiffDispatcher(target);
			}
		}

		@Nonnull
		public final Builder target(@Nonnull OtpScreen.Renderer renderer) {
			this.renderer = renderer;
			return this;
		}
	}
}
