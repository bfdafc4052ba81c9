/*
 * Holds an ErrorPayScreen Renderer built through a Builder that requires one. Its dispatch
 * receives the new and previous error-payment view states.
 */
package com.selsalix.ui_scan_and_go.payment_result.error;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ErrorPayScreen.ViewState> {
	public static final class Builder {
		public ErrorPayScreen.Renderer renderer;

		@Nonnull
		public final ViewStateDiffDispatcher build() {
			// Calling build before target throws IllegalStateException.
			if (this.renderer == null) {
				throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
			} else {
				return new ViewStateDiffDispatcher(this.renderer);
			}
		}

		@Nonnull
		public final ViewStateDiffDispatcher.Builder target(@Nonnull ErrorPayScreen.Renderer renderer) {
			this.renderer = renderer;
			return this;
		}
	}

	public final ErrorPayScreen.Renderer renderer;

	/**
	 * The body is empty, so no Renderer method is called for any pair of states, including the
	 * first one with a null previous state.
	 */
	@Override
	public final void dispatch(@Nonnull ErrorPayScreen.ViewState newViewState, @Nullable ErrorPayScreen.ViewState previousViewState) {
	}

	public ViewStateDiffDispatcher(ErrorPayScreen.Renderer renderer) {
		this.renderer = renderer;
	}
}
