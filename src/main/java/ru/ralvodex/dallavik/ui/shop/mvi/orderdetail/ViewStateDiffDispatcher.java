/*
 * Sends an OrderDetailScreen.ViewState to a Renderer, calling only the render methods whose inputs
 * differ from the previous state. The first dispatch, with no old state, calls every render method
 * once. Later dispatches compare field by field: booleans with !=, some objects through the
 * null-safe areEqual, and the rest with equals on the new value. Several renderer methods take
 * more than one field and are called when any of those fields changes. Any JSONException raised
 * while rendering passes straight out of dispatch.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;

public final class ViewStateDiffDispatcher implements DiffDispatcher<OrderDetailScreen.ViewState> {
	
	public final OrderDetailScreen.Renderer renderer;
	
	public ViewStateDiffDispatcher(OrderDetailScreen.Renderer renderer) {
		this.renderer = renderer;
	}
	
	@Override public final void dispatch(@Nonnull final OrderDetailScreen.ViewState viewState, @Nullable final OrderDetailScreen.ViewState oldViewState) throws JSONException {
		// No previous state means nothing is on screen yet. Every part is therefore rendered
		// whatever its value, in the same order the diff branch below uses.
		if (oldViewState == null) {
			renderer.renderComponents(viewState.getComponents(), viewState.getBannerTitle());
			renderer.renderBindedCardDeletionDialog(viewState.getBindedCardDeletionDialogState());
			renderer.renderPaymentMethodDialog(viewState.getPaymentMethod(), viewState.isPaymentMethodsDialogVisible(), viewState.getPaymentMethodList());
			renderer.renderSelectedPaymentMethod(viewState.getPaymentMethod());
			renderer.renderLoading(viewState.isLoading());
			renderer.renderContent(viewState.isContent());
			renderer.renderError(viewState.getErrorState());
			renderer.renderPayProgress(viewState.isPayProgress());
			renderer.renderPayEnabled(viewState.isPayEnabled());
			renderer.renderCancelProgress(viewState.isCancelProgress());
			renderer.renderCancelEnabled(viewState.isCancelEnabled());
			renderer.renderActions(viewState.isCancelAvailable(), viewState.isPayAvailable());
			renderer.renderNewsError(viewState.getNewsError());
			renderer.renderGooglePayDialog(viewState.getGooglePayDialogState());
			renderer.renderSbpPayState(viewState.getSbpPayState());
			renderer.renderSubmitButton(viewState.isValidForm());
			renderer.renderWalletDialogState(viewState.getWalletDialogState());
			renderer.renderShippingMethodErrorDialog(viewState.getShippingMethodErrorDialog());
			renderer.renderCancelOrderDialogVisible(viewState.isCancelOrderDialogVisible());
			renderer.renderEvaluationDialogButton(viewState.getEvaluationDialogBottom());
			
			return;
		}
		
		//componentsList
		if (!viewState.getComponents().equals(oldViewState.getComponents()) ||
				!viewState.getBannerTitle().equals(oldViewState.getBannerTitle())) {
			// Components and banner title share one render call, so a change to either re-renders
			// both. equals is called on the new state's values, so both getters must return
			// non-null here.
			renderer.renderComponents(viewState.getComponents(), viewState.getBannerTitle());
		}
		
		//BindedCardDeletionDialogState
		if (!areEqual(viewState.getBindedCardDeletionDialogState(), oldViewState.getBindedCardDeletionDialogState())) {
			renderer.renderBindedCardDeletionDialog(viewState.getBindedCardDeletionDialogState());
		}
		
		//SelectedPaymentMethod
		boolean selectedPaymentMethodChanged = !areEqual(viewState.getPaymentMethod(), oldViewState.getPaymentMethod());
		// The selected method feeds two renderers. A change to the method, to dialog visibility or
		// to the method list re-renders the dialog, but only a change to the method itself also
		// updates the selected-method view. For example, opening the dialog with the same
		// selection calls renderPaymentMethodDialog alone.
		if (selectedPaymentMethodChanged || viewState.isPaymentMethodsDialogVisible() != oldViewState.isPaymentMethodsDialogVisible()
				|| !viewState.getPaymentMethodList().equals(oldViewState.getPaymentMethodList())) {
			renderer.renderPaymentMethodDialog(viewState.getPaymentMethod(), viewState.isPaymentMethodsDialogVisible(), viewState.getPaymentMethodList());
		}
		
		if (selectedPaymentMethodChanged)
			renderer.renderSelectedPaymentMethod(viewState.getPaymentMethod());
		
		//loading
		if (viewState.isLoading() != oldViewState.isLoading()) {
			renderer.renderLoading(viewState.isLoading());
		}
		
		//content
		if (viewState.isContent() != oldViewState.isContent()) {
			renderer.renderContent(viewState.isContent());
		}
		
		//error
		if (!areEqual(viewState.getErrorState(), oldViewState.getErrorState())) {
			renderer.renderError(viewState.getErrorState());
		}
		
		//payProgress
		if (viewState.isPayProgress() != oldViewState.isPayProgress()) {
			renderer.renderPayProgress(viewState.isPayProgress());
		}
		
		//payEnabled
		if (viewState.isPayEnabled() != oldViewState.isPayEnabled()) {
			renderer.renderPayEnabled(viewState.isPayEnabled());
		}
		
		//cancelProgress
		if (viewState.isCancelProgress() != oldViewState.isCancelProgress()) {
			renderer.renderCancelProgress(viewState.isCancelProgress());
		}
		
		//cancelEnabled
		if (viewState.isCancelEnabled() != oldViewState.isCancelEnabled()) {
			renderer.renderCancelEnabled(viewState.isCancelEnabled());
		}
		
		//cancel
		//pay
		if (viewState.isCancelAvailable() != oldViewState.isCancelAvailable()
				|| viewState.isPayAvailable() != oldViewState.isPayAvailable()) {
			// Cancel and pay availability are rendered as one pair, so toggling only pay still
			// passes the unchanged cancel flag again.
			renderer.renderActions(viewState.isCancelAvailable(), viewState.isPayAvailable());
		}
		
		//newsError
		if (!areEqual(viewState.getNewsError(), oldViewState.getNewsError())) {
			renderer.renderNewsError(viewState.getNewsError());
		}
		
		//googlePayDialog
		if (!viewState.getGooglePayDialogState().equals(oldViewState.getGooglePayDialogState())) {
			// This comparison calls equals on the new value instead of areEqual. The same is true
			// for the wallet and shipping-error dialog states below. All three must therefore be
			// non-null once an old state exists.
			renderer.renderGooglePayDialog(viewState.getGooglePayDialogState());
		}
		
		//SbpPayState
		if (!areEqual(viewState.getSbpPayState(), oldViewState.getSbpPayState())) {
			renderer.renderSbpPayState(viewState.getSbpPayState());
		}
		
		//isValid
		if (viewState.isValidForm() != oldViewState.isValidForm()) {
			renderer.renderSubmitButton(viewState.isValidForm());
		}
		
		//walletDialogState
		if (!viewState.getWalletDialogState().equals(oldViewState.getWalletDialogState())) {
			renderer.renderWalletDialogState(viewState.getWalletDialogState());
		}
		
		//shippingMethodErrorDialog
		if (!viewState.getShippingMethodErrorDialog().equals(oldViewState.getShippingMethodErrorDialog())) {
			renderer.renderShippingMethodErrorDialog(viewState.getShippingMethodErrorDialog());
		}
		
		//CancelOrderDialogVisible
		if (viewState.isCancelOrderDialogVisible() != oldViewState.isCancelOrderDialogVisible()) {
			renderer.renderCancelOrderDialogVisible(viewState.isCancelOrderDialogVisible());
		}
		
		if (!areEqual(viewState.getEvaluationDialogBottom(), oldViewState.getEvaluationDialogBottom())) {
			// The evaluation dialog state is compared through areEqual, so null on either side is
			// handled. It is the last part checked, which matches the first-render order.
			renderer.renderEvaluationDialogButton(viewState.getEvaluationDialogBottom());
		}
	}
	
	// Null-safe equality check
	public static final boolean areEqual(Object first, Object second) {
		// Two nulls count as equal, and a null first value never equals a non-null second.
		// Otherwise the result is first.equals(second). For example, areEqual(null, null) is true
		// and areEqual(null, "a") is false.
		return first == null ? second == null : first.equals(second);
	}
	
	public static final class Builder {
		
		public OrderDetailScreen.Renderer renderer;
		
		/**
		 Sets the renderer that will receive notifications about changed properties */
		@Nonnull public final Builder target(@Nonnull final OrderDetailScreen.Renderer renderer) {
			this.renderer = renderer;
			
			return this;
		}
		
		@Nonnull public final ViewStateDiffDispatcher build() {
			// Building without calling target fails here with IllegalStateException, so no
			// dispatcher is created with a null renderer.
			if (renderer == null) {
				throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
			}
			return new ViewStateDiffDispatcher(renderer);
		}
	}
}
