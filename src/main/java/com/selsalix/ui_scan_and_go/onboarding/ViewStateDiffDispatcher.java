/*
 * Forwards onboarding view states to a Renderer only when the rendered value changed. A Builder
 * checks that a renderer was set before creating the dispatcher. dispatch compares the new and
 * previous states' getVisibleExitButton values and calls renderOnboardins just when they differ or
 * there is no previous state.
 */
package com.selsalix.ui_scan_and_go.onboarding;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ScanGoOnboardingScreen.ViewState> {
	public static final class Builder {
		public ScanGoOnboardingScreen.Renderer renderer;

		@Nonnull
		public final ViewStateDiffDispatcher build() {
			// build fails fast with IllegalStateException if target was never called, instead of
			// creating a dispatcher with no renderer.
			if (this.renderer == null) {
				throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
			} else {
				return new ViewStateDiffDispatcher(this.renderer);
			}
		}

		@Nonnull
		public final ViewStateDiffDispatcher.Builder target(@Nonnull ScanGoOnboardingScreen.Renderer renderer) {
			this.renderer = renderer;
			return this;
		}
	}

	public final ScanGoOnboardingScreen.Renderer renderer;

	@Override
	public final void dispatch(@Nonnull ScanGoOnboardingScreen.ViewState newViewState, @Nullable ScanGoOnboardingScreen.ViewState previousViewState) {
		ScanGoOnboardingScreen.Renderer rcvr = this.renderer;
		// A missing previous state means this is the first render, so the value is drawn
		// unconditionally.
		if (previousViewState == null) {
			rcvr.renderOnboardins(newViewState.getVisibleExitButton());
		} else if (!Objects.equals(newViewState.getVisibleExitButton(), previousViewState.getVisibleExitButton())) {
			rcvr.renderOnboardins(newViewState.getVisibleExitButton());
		}
	}

	public ViewStateDiffDispatcher(ScanGoOnboardingScreen.Renderer renderer) {
		this.renderer = renderer;
	}
}
