/*
 * Sends a ShopHelpScreen.State to a Renderer, calling only the render methods whose values changed
 * since the previous state. With no previous state, every method runs once. After that, the URL,
 * error, content and loading parts are each compared and re-rendered separately. The Builder is
 * the checked way to construct a dispatcher.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class StateDiffDispatcher implements DiffDispatcher<ShopHelpScreen.State> {
	
	public final ShopHelpScreen.Renderer renderer;
	
	public StateDiffDispatcher(ShopHelpScreen.Renderer renderer) {
		this.renderer = renderer;
	}
	
	@Override public final void dispatch(@Nonnull final ShopHelpScreen.State viewState, @Nullable final ShopHelpScreen.State oldViewState) {
		if (oldViewState == null) {
			renderer.renderStartUrl(viewState.getUrl());
			renderer.renderError(viewState.isError(), viewState.getError());
			renderer.renderContent(viewState.isContent());
			renderer.isLoading(viewState.isLoading());
			
			return;
		}
		
		// This URL comparison is null-safe. Null followed by null renders nothing. A change
		// between null and a URL, in either direction, renders the new value, which may be null.
		if (viewState.getUrl() == null ? oldViewState.getUrl() != null
				: !viewState.getUrl().equals(oldViewState.getUrl())) {
			renderer.renderStartUrl(viewState.getUrl());
		}
		
		// The error flag and error value are rendered together, so a change in either one repeats
		// both. The new state's getError() is called with equals here, so it must be non-null
		// whenever an old state exists.
		if ((viewState.isError() != oldViewState.isError()) || !viewState.getError().equals(oldViewState.getError())) {
			renderer.renderError(viewState.isError(), viewState.getError());
		}
		
		if (viewState.isContent() != oldViewState.isContent()) {
			renderer.renderContent(viewState.isContent());
		}
		
		if (viewState.isLoading() != oldViewState.isLoading()) {
			renderer.isLoading(viewState.isLoading());
		}
	}
	
	public static final class Builder {
		
		public ShopHelpScreen.Renderer renderer;
		
		/**
		 Sets the renderer that will receive notifications about changed properties */
		@Nonnull public final Builder target(@Nonnull final ShopHelpScreen.Renderer renderer) {
			this.renderer = renderer;
			
			return this;
		}
		
		@Nonnull public final StateDiffDispatcher build() {
			// build fails at once with IllegalStateException if target was never called.
			if (renderer == null) {
				throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
			}
			return new StateDiffDispatcher(renderer);
		}
	}
}
