/*
 * Turns successive GoOrderDetailScreen view states into calls on a Renderer. On the first state,
 * with no previous one, every part of the screen is rendered. After that, a part is rendered only
 * when its value differs from the previous state. Booleans are compared with != and objects by
 * equals, mostly through the null-safe areEqual. The Builder only accepts a renderer and refuses
 * to build without one.
 */
package go.orderdetail;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;

public final class ViewStateDiffDispatcher implements DiffDispatcher<GoOrderDetailScreen.ViewState> {

    /**
     * Receives every render call and is fixed at construction.
     */
    public final GoOrderDetailScreen.Renderer renderer;

    public ViewStateDiffDispatcher(GoOrderDetailScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull GoOrderDetailScreen.ViewState newState,
            @Nullable GoOrderDetailScreen.ViewState prevState) throws JSONException {
        GoOrderDetailScreen.Renderer target = this.renderer;
        // A null previous state means the first dispatch, so all 16 render calls run regardless of
        // values.
        if (prevState == null) {
            target.renderToolbarInfo(newState.getOrderNumber(), newState.getCreationDate());
            target.renderLoading(newState.isLoading());
            target.renderContent(newState.getListState());
            target.renderError(newState.isError());
            target.renderButtons(newState.isButtonsVisible());
            target.renderSnackbar(newState.getSnackBarError());
            target.renderPayButtonEnabled(newState.isPayButtonEnabled());
            target.renderPaymentMethodDialogState(newState.getPaymentMethodDialogState());
            target.renderGooglePayDialogState(newState.getGooglePayDialogState());
            target.renderSbpPayState(newState.getSbpPayState());
            target.renderPayProgress(newState.isPayProgress());
            target.renderBindedCardDeletionDialog(newState.getBindedCardDeletionDialogState());
            target.renderEvaluationDialogState(newState.getEvaluationDialogState());
            target.renderWalletDialogState(newState.getWalletDialogState());
            target.renderCancelOrderDialogVisible(newState.isCancelOrderDialogVisible());
            target.renderErrorView(newState.getErrorItem());
        } else {
            // Order number and creation date are rendered together, so a change in either redraws
            // both. A new date with the same number still calls renderToolbarInfo with both
            // values.
            if (!areEqual(newState.getOrderNumber(), prevState.getOrderNumber())
                    || !areEqual(newState.getCreationDate(), prevState.getCreationDate())) {
                target.renderToolbarInfo(newState.getOrderNumber(), newState.getCreationDate());
            }
            if (newState.isLoading() != prevState.isLoading()) {
                target.renderLoading(newState.isLoading());
            }
            // Uses the null-safe comparison, so a list state going from null to null renders
            // nothing, while null to a value renders once.
            if (!areEqual(newState.getListState(), prevState.getListState())) {
                target.renderContent(newState.getListState());
            }
            if (newState.isError() != prevState.isError()) {
                target.renderError(newState.isError());
            }
            if (newState.isButtonsVisible() != prevState.isButtonsVisible()) {
                target.renderButtons(newState.isButtonsVisible());
            }
            if (!areEqual(newState.getSnackBarError(), prevState.getSnackBarError())) {
                target.renderSnackbar(newState.getSnackBarError());
            }
            if (newState.isPayButtonEnabled() != prevState.isPayButtonEnabled()) {
                target.renderPayButtonEnabled(newState.isPayButtonEnabled());
            }
            // equals is called directly on the new value, so the new state's payment-method dialog
            // state must be non-null here or a NullPointerException is thrown.
            if (!newState.getPaymentMethodDialogState().equals(prevState.getPaymentMethodDialogState())) {
                target.renderPaymentMethodDialogState(newState.getPaymentMethodDialogState());
            }

            if (!areEqual(newState.getGooglePayDialogState(), prevState.getGooglePayDialogState())) {
                target.renderGooglePayDialogState(newState.getGooglePayDialogState());

            }
            if (!areEqual(newState.getSbpPayState(), prevState.getSbpPayState())) {
                target.renderSbpPayState(newState.getSbpPayState());
            }
            if (newState.isPayProgress() != prevState.isPayProgress()) {
                target.renderPayProgress(newState.isPayProgress());
            }
            if (!areEqual(newState.getBindedCardDeletionDialogState(), prevState.getBindedCardDeletionDialogState())) {
                target.renderBindedCardDeletionDialog(newState.getBindedCardDeletionDialogState());
            }
            if (!areEqual(newState.getEvaluationDialogState(), prevState.getEvaluationDialogState())) {
                target.renderEvaluationDialogState(newState.getEvaluationDialogState());
            }
            // Same rule as the payment-method dialog: the new wallet dialog state must not be
            // null.
            if (!newState.getWalletDialogState().equals(prevState.getWalletDialogState())) {
                target.renderWalletDialogState(newState.getWalletDialogState());
            }
            if (newState.isCancelOrderDialogVisible() != prevState.isCancelOrderDialogVisible()){
                target.renderCancelOrderDialogVisible(newState.isCancelOrderDialogVisible());
            }
            // The new error item must be non-null because equals is called on it directly.
            if (!newState.getErrorItem().equals(prevState.getErrorItem())) {
                target.renderErrorView(newState.getErrorItem());
            }
        }
    }

    public static final class Builder {

        public GoOrderDetailScreen.Renderer renderer;

        public Builder() {
        }

        @Nonnull
        public final Builder target(@Nonnull GoOrderDetailScreen.Renderer receiver) {
            this.renderer = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // build throws IllegalStateException when target was never called. Calling target with
            // null has the same result.
            boolean hasReceiver = renderer != null;
            GoOrderDetailScreen.Renderer renderer;
            if ((!hasReceiver)) {
                throw new IllegalStateException(("no \"receiver\" specified, use \"target\" Builder's method to set it"));
            } else {
                renderer = this.renderer;
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and one null is unequal. Otherwise the first
     * argument's equals decides, so areEqual(null, x) with non-null x is false.
     */
    public static final boolean areEqual(Object anInt, Object anInt1) {
        return anInt == null ? anInt1 == null : anInt.equals(anInt1);
    }
}
