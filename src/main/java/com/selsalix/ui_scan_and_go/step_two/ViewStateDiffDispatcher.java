/*
 * Applies SecondStepProductBucketScreen view states to the renderer and redraws only what changed.
 * With no previous state, all nineteen render calls run in a fixed order. With one, each group of
 * fields is compared with its previous value, and its render method is called only on a
 * difference, in the same order. Two comparisons, the selected payment method and the bonuses
 * state, are computed once and each is reused for a pair of render calls.
 */
package com.selsalix.ui_scan_and_go.step_two;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SecondStepProductBucketScreen.ViewState> {
  public final SecondStepProductBucketScreen.Renderer renderer;

  public ViewStateDiffDispatcher(SecondStepProductBucketScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull SecondStepProductBucketScreen.ViewState currentModel, @Nullable SecondStepProductBucketScreen.ViewState prevModel) {
    SecondStepProductBucketScreen.Renderer renderer = this.renderer;
    // On the first dispatch every renderer is called. The bonuses state is passed twice, once for
    // its available part and once for its entered part.
    if (prevModel == null) {
      renderer.renderEmailAndCursor(currentModel.getEmailState());
      renderer.renderFinalSumView(currentModel.getPriceState());
      renderer.renderEndTimer(currentModel.getTimerState());
      renderer.renderPaymentMethodDialog(currentModel.getSelectedPaymentMethod(), currentModel.isPaymentMethodsDialogVisible(), currentModel.getPaymentMethods());
      renderer.renderCardDeletionDialog(currentModel.getCardDeletionDialogVisible(), currentModel.getCardForDeletion());
      renderer.renderSelectedPaymentMethod(currentModel.getSelectedPaymentMethod());
      renderer.renderPaymentButton(currentModel.getPaymentButtonState());
      renderer.renderCheckOrderStatusDialog(currentModel.isPaymentAttemptWas());
      renderer.renderAvailableBonuses(currentModel.getBonusesState());
      renderer.renderEnteredBonuses(currentModel.getBonusesState());
      renderer.renderAcceptCoupons(currentModel.getCoupons());
      renderer.renderFullCouponsList(currentModel.getFullCouponsList());
      renderer.renderNeedClone(currentModel.getNeedClone());
      renderer.renderCheckPaymentEnabledAtStart(currentModel.getCheckPaymentEnabledAtStart());
      renderer.renderEnteredBonusesAtStart(currentModel.getEnteredBonusesAtStart());
      renderer.renderShowLoadingInDialog(currentModel.getShowLoaderInDialog());
      renderer.renderShowWaitOrderSnackbar(currentModel.getShowWaitOrderSnackbar());
      renderer.renderShowSaveEmailDialog(currentModel.getShowSaveEmailDialog());
      renderer.renderErrorText(currentModel.getErrorText());
    } else {
      if (!areEqual(currentModel.getEmailState(), prevModel.getEmailState())) {
        renderer.renderEmailAndCursor(currentModel.getEmailState());
      }
      if (!areEqual(currentModel.getPriceState(), prevModel.getPriceState())) {
        renderer.renderFinalSumView(currentModel.getPriceState());
      }
      if (!areEqual(currentModel.getTimerState(), prevModel.getTimerState())) {
        renderer.renderEndTimer(currentModel.getTimerState());
      }
      // Computed once because it feeds both the payment method dialog and the selected-method
      // render further down.
      boolean paymentMethodChanged = !areEqual(currentModel.getSelectedPaymentMethod(), prevModel.getSelectedPaymentMethod());
      // The dialog is redrawn when the selected method, its visibility or the method list changes.
      // Visibility is compared with !=. The current list must be non-null, since equals is called
      // on it.
      if (paymentMethodChanged || currentModel.isPaymentMethodsDialogVisible() != prevModel.isPaymentMethodsDialogVisible() || !currentModel.getPaymentMethods().equals(prevModel.getPaymentMethods()))
        renderer.renderPaymentMethodDialog(currentModel.getSelectedPaymentMethod(), currentModel.isPaymentMethodsDialogVisible(), currentModel.getPaymentMethods());
      // The card deletion dialog takes both its visibility and the card, so a change in either
      // redraws it with both current values.
      if (!areEqual(currentModel.getCardDeletionDialogVisible(), prevModel.getCardDeletionDialogVisible()) || !areEqual(currentModel.getCardForDeletion(), prevModel.getCardForDeletion()))
        renderer.renderCardDeletionDialog(currentModel.getCardDeletionDialogVisible(), currentModel.getCardForDeletion());
      // Reuses the earlier flag, so selecting a different method triggers this call as well as the
      // dialog render above it.
      if (paymentMethodChanged)
        renderer.renderSelectedPaymentMethod(currentModel.getSelectedPaymentMethod());
      if (!areEqual(currentModel.getPaymentButtonState(), prevModel.getPaymentButtonState()))
        renderer.renderPaymentButton(currentModel.getPaymentButtonState());
      if (!areEqual(currentModel.isPaymentAttemptWas(), prevModel.isPaymentAttemptWas()))
        renderer.renderCheckOrderStatusDialog(currentModel.isPaymentAttemptWas());
      // One bonuses comparison drives both the available and entered bonus renders, which keeps
      // the two views in step.
      boolean bonusesChanged = !areEqual(currentModel.getBonusesState(), prevModel.getBonusesState());
      if (bonusesChanged) {
        renderer.renderAvailableBonuses(currentModel.getBonusesState());
      }
      if (bonusesChanged) {
        renderer.renderEnteredBonuses(currentModel.getBonusesState());
      }
      // From here on each field maps to exactly one render method and is compared independently
      // with areEqual. For example, a null error text replaced by a non-null one re-renders, while
      // null to null does not.
      if (!areEqual(currentModel.getCoupons(), prevModel.getCoupons()))
        renderer.renderAcceptCoupons(currentModel.getCoupons());
      if (!areEqual(currentModel.getFullCouponsList(), prevModel.getFullCouponsList()))
        renderer.renderFullCouponsList(currentModel.getFullCouponsList());
      if (!areEqual(currentModel.getNeedClone(), prevModel.getNeedClone()))
        renderer.renderNeedClone(currentModel.getNeedClone());
      // The ...AtStart values are compared on every dispatch like any other field, so a later
      // change re-renders them too.
      if (!areEqual(currentModel.getCheckPaymentEnabledAtStart(), prevModel.getCheckPaymentEnabledAtStart()))
        renderer.renderCheckPaymentEnabledAtStart(currentModel.getCheckPaymentEnabledAtStart());
      if (!areEqual(currentModel.getEnteredBonusesAtStart(), prevModel.getEnteredBonusesAtStart()))
        renderer.renderEnteredBonusesAtStart(currentModel.getEnteredBonusesAtStart());
      if (!areEqual(currentModel.getShowLoaderInDialog(), prevModel.getShowLoaderInDialog()))
        renderer.renderShowLoadingInDialog(currentModel.getShowLoaderInDialog());
      if (!areEqual(currentModel.getShowWaitOrderSnackbar(), prevModel.getShowWaitOrderSnackbar()))
        renderer.renderShowWaitOrderSnackbar(currentModel.getShowWaitOrderSnackbar());
      if (!areEqual(currentModel.getShowSaveEmailDialog(), prevModel.getShowSaveEmailDialog()))
        renderer.renderShowSaveEmailDialog(currentModel.getShowSaveEmailDialog());
      if (!areEqual(currentModel.getErrorText(), prevModel.getErrorText()))
        renderer.renderErrorText(currentModel.getErrorText());
    }

  }


  /**
   * Two nulls compare equal, and null against a value does not. Otherwise the first argument's
   * equals decides, so areEqual(a, b) relies on a's equals implementation.
   */
  public final static boolean areEqual(Object first, Object second) {
    return first == null ? (second == null) : first.equals(second);
  }


  public final static class Builder {
    public SecondStepProductBucketScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      SecondStepProductBucketScreen.Renderer renderer = this.renderer;
      // build throws IllegalStateException when target was not called or was called with null.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final Builder target(@Nonnull SecondStepProductBucketScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
