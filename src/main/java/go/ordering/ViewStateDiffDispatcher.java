/*
 * Passes each new OrderCreationScreen.ViewState to a Renderer and calls only the render methods
 * whose part of the state changed. When there is no previous state, it renders all fifteen parts
 * in a fixed order. After that, it compares each part with the previous state. Boolean parts are
 * compared with !=. Snackbar, toast, Google Pay, SBP and card-deletion states go through the
 * null-safe areEqual. The remaining parts are compared by calling equals on the new value. The
 * Builder requires a renderer, set through target, before build will create a dispatcher.
 */
package go.ordering;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;

public final class ViewStateDiffDispatcher implements DiffDispatcher<OrderCreationScreen.ViewState> {

  /**
   * Receives every render call; it is set once, by the constructor.
   */
  public final OrderCreationScreen.Renderer renderer;

  public ViewStateDiffDispatcher(OrderCreationScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull OrderCreationScreen.ViewState state,
      @Nullable OrderCreationScreen.ViewState previousState) throws JSONException {

    // With no previous state there is nothing to compare, so every part is rendered, in the same
    // order as the change checks below.
    if (previousState == null) {
      renderer.renderListState(state.getListState());
      renderer.renderReplacementOptions(state.getReplacementOptions());
      renderer.renderError(state.isError());
      renderer.renderSnackbarMessage(state.getSnackbarMessage());
      renderer.renderCustomerDialogState(state.getCustomerDialogState());
      renderer.renderToast(state.getToast());
      renderer.renderPayButtonEnabled(state.isPayButtonEnabled());
      renderer.renderPaymentMethodDialogState(state.getPaymentMethodDialogState());
      renderer.renderGooglePayDialogState(state.getGooglePayDialogState());
      renderer.renderSbpPayState(state.getSbpPayState());
      renderer.renderPayProgress(state.isPayProgress());
      renderer.renderWalletDialogState(state.getWalletDialogState());
      renderer.renderBindedCardDeletionDialog(state.getBindedCardDeletionDialogState());
      renderer.renderInfoDialog(state.isInfoDialogVisible());
      renderer.renderErrorView(state.getErrorItem());
      return;
    }

    // Parts compared by calling equals on the new value must not be null in the new state; only
    // the areEqual checks accept null on either side.
    if (!state.getListState().equals(previousState.getListState())) renderer.renderListState(state.getListState());
    if (!state.getReplacementOptions().equals(previousState.getReplacementOptions())) renderer.renderReplacementOptions(state.getReplacementOptions());
    // Booleans render only on a flip, so a repeated false never calls renderError again.
    if (state.isError()!= previousState.isError()) renderer.renderError(state.isError());
    // A message going from present to null counts as a change, so renderSnackbarMessage(null) is
    // called to clear it.
    if (!areEqual(state.getSnackbarMessage(), previousState.getSnackbarMessage())) renderer.renderSnackbarMessage(state.getSnackbarMessage());
    if (!state.getCustomerDialogState().equals(previousState.getCustomerDialogState())) renderer.renderCustomerDialogState(state.getCustomerDialogState());
    if (!areEqual(state.getToast(), previousState.getToast())) renderer.renderToast(state.getToast());
    if (state.isPayButtonEnabled()!= previousState.isPayButtonEnabled()) renderer.renderPayButtonEnabled(state.isPayButtonEnabled());
    if (!state.getPaymentMethodDialogState().equals(previousState.getPaymentMethodDialogState())) renderer.renderPaymentMethodDialogState(state.getPaymentMethodDialogState());
    if (!areEqual(state.getGooglePayDialogState(), previousState.getGooglePayDialogState())) renderer.renderGooglePayDialogState(state.getGooglePayDialogState());
    if (!areEqual(state.getSbpPayState(), previousState.getSbpPayState())) renderer.renderSbpPayState(state.getSbpPayState());
    if (state.isPayProgress()!= previousState.isPayProgress()) renderer.renderPayProgress(state.isPayProgress());
    if (!state.getWalletDialogState().equals(previousState.getWalletDialogState())) renderer.renderWalletDialogState(state.getWalletDialogState());
    if (!areEqual(state.getBindedCardDeletionDialogState(), previousState.getBindedCardDeletionDialogState())) renderer.renderBindedCardDeletionDialog(state.getBindedCardDeletionDialogState());
    if (state.isInfoDialogVisible()!= previousState.isInfoDialogVisible()) renderer.renderInfoDialog(state.isInfoDialogVisible());
    if (!state.getErrorItem().equals(previousState.getErrorItem())) renderer.renderErrorView(state.getErrorItem());
  }

  /**
   * Collects the renderer before construction; target may be called again to replace it.
   */
  public static final class Builder {
    public OrderCreationScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull OrderCreationScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Refuses to build without a renderer, so every dispatcher it builds has one set.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }

  public static final boolean areEqual(Object o1, Object o2) {
     // Null equals only null; areEqual(null, "x") is false, and areEqual("x", "x") falls through
     // to equals and is true.
     return o1 == null ? o2 == null : o1.equals(o2);
  }
}
