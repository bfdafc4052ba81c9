/*
 * Passes a screen ViewState to a Renderer one field at a time. It calls a render method only for
 * fields that differ from the previous state, so unchanged parts of the screen are not drawn
 * again. The first dispatch has no previous state and renders every field. The nested Builder
 * supplies the Renderer and refuses to build without one. valuesEqual is the null-tolerant
 * comparison used for most fields.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<CardBarcodeScreen.ViewState> {
	/**
	 * Receives every render call. It is set at construction and never replaced.
	 */
	public final CardBarcodeScreen.Renderer renderer;


	
	public ViewStateDiffDispatcher(CardBarcodeScreen.Renderer renderer) {
		this.renderer = renderer;
	}
	
	@Override
	public final void dispatch(@Nonnull CardBarcodeScreen.ViewState newState, @Nullable CardBarcodeScreen.ViewState oldState) {
		// A null old state means nothing has been drawn yet, so all eleven fields are rendered and
		// the diff below is skipped.
		if (oldState == null) {
			
			renderer.renderTicket(newState.getTicket());
			renderer.renderPartnerTicket(newState.getPartnerTicket());
			renderer.renderList(newState.getListState());
			renderer.renderError(newState.getError());
			renderer.renderSwitchButton(newState.getSwitchButtonTitle());
			renderer.renderLoading(newState.isLoading());
			renderer.renderDialog(newState.getDialogState());
			renderer.renderWalletIsVisible(newState.getWalletIsVisible());
			renderer.renderApplyTicketDialog(newState.getApplyTicketId());

			renderer.renderSnackbarState(newState.getSnackbarState());

			renderer.renderUrl(newState.getUrl());
			
			return;
		}
		
		
		if (!ViewStateDiffDispatcher.valuesEqual(newState.getTicket(), oldState.getTicket())) {
			renderer.renderTicket(newState.getTicket());
		}

		if (!ViewStateDiffDispatcher.valuesEqual(newState.getPartnerTicket(), oldState.getPartnerTicket())) {
			renderer.renderPartnerTicket(newState.getPartnerTicket());
		}

		// The list state is compared with equals directly rather than through valuesEqual, so the
		// new state must carry a non-null list state.
		if (!newState.getListState().equals(oldState.getListState())) {
			renderer.renderList(newState.getListState());
		}

		if (!ViewStateDiffDispatcher.valuesEqual(newState.getError(), oldState.getError())) {
			renderer.renderError(newState.getError());
		}
		if (!ViewStateDiffDispatcher.valuesEqual(newState.getSwitchButtonTitle(), oldState.getSwitchButtonTitle())) {
			renderer.renderSwitchButton(newState.getSwitchButtonTitle());
		}
		if (newState.isLoading() != oldState.isLoading()) {
			renderer.renderLoading(newState.isLoading());
		}

		if (!ViewStateDiffDispatcher.valuesEqual(newState.getDialogState(), oldState.getDialogState())) {
			renderer.renderDialog(newState.getDialogState());
		}
		if (newState.getWalletIsVisible() != oldState.getWalletIsVisible()) {
			renderer.renderWalletIsVisible(newState.getWalletIsVisible());
		}
		if (!ViewStateDiffDispatcher.valuesEqual(newState.getApplyTicketId(), oldState.getApplyTicketId())) {
			renderer.renderApplyTicketDialog(newState.getApplyTicketId());
		}
		if (!ViewStateDiffDispatcher.valuesEqual(newState.getSnackbarState(), oldState.getSnackbarState())) {
			renderer.renderSnackbarState(newState.getSnackbarState());
		}
		if (!ViewStateDiffDispatcher.valuesEqual(newState.getUrl(), oldState.getUrl())) {
			renderer.renderUrl(newState.getUrl());
		}
	}
	
	public static final class Builder {
		public CardBarcodeScreen.Renderer renderer;
		
		public Builder() {
		}
		
		@Nonnull()
		public final Builder target(@Nonnull CardBarcodeScreen.Renderer receiver) {
			
			this.renderer = receiver;
			return this;
		}
		
		@Nonnull()
		public final ViewStateDiffDispatcher build() {
			if (renderer == null) {
				// A missing Renderer fails here, at build time, rather than at the first dispatch.
				throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
			}
			return new ViewStateDiffDispatcher(renderer);
		}
	}
	





	/**
	 * Two nulls count as equal and a null against a value does not. Otherwise a.equals(b) decides.
	 * For example, (null, null) gives true and (null, "x") gives false.
	 */
	public static final boolean valuesEqual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
