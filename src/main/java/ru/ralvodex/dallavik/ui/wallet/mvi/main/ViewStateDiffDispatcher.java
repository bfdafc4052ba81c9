/*
 * Diffs consecutive WalletScreen view states and forwards only the changed fields to the renderer.
 * On the first dispatch (old is null) every render method is called once; afterwards each field is
 * compared and its render method runs only when it changed. Fields that may be null go through
 * nullSafeEquals, some are compared with !=, and a few call equals directly on the current value.
 * The referral dialog render also receives the loading flag, so it re-runs when either changes.
 * The Builder supplies the renderer, and build rejects a missing one.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<WalletScreen.ViewState> {
  public final WalletScreen.Renderer renderer;

  public ViewStateDiffDispatcher(WalletScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Two nulls count as equal and a null against a non-null as different; otherwise a.equals(b)
   * decides. Example: (null, null) gives true, (null, "x") gives false, ("x", "x") gives true.
   */
  public static final boolean nullSafeEquals(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @Override
  public final void dispatch(@Nonnull WalletScreen.ViewState current, @Nullable WalletScreen.ViewState old) {
    WalletScreen.Renderer renderer = this.renderer;

      // With no previous state the whole screen is rendered once so the view starts in step with
      // the state; the call order here matches the diff branch below, so renderers see the same
      // sequence either way.
      if (old == null) {
        {
          renderer.renderWallet(current.getWalletListState());
          renderer.renderBadServerMessage(current.getBadServerMessage());
          renderer.renderUpreadDialogState(current.getUpreadDialogState());
          renderer.renderToolbarState(current.getToolbarState());
          renderer.renderError(current.getErrorState());
          renderer.renderSnackbarState(current.getSnackbarState());
          renderer.renderLoading(current.isLoading());
          renderer.renderAccountBindingNotificationState(current.getAccountBindingNotificationState());
          renderer.renderLinkUrl(current.getLinkUrl());
          renderer.renderSnackbars(current.getSnackbars());
          renderer.renderReferralDialogState(current.getReferralDialogState(), current.isLoading());
          renderer.renderShareData(current.getShareData());
          renderer.renderCopyToClipboardData(current.getCopyToClipboardData());
          renderer.renderToolbarBalanceIsVisible(current.getToolbarBalanceIsVisible());
          renderer.renderToolbarBalance(current.getBalance());
          renderer.renderOperationDialogState(current.getOperationDialogState());
          renderer.renderSbpVisible(current.getSbpVisible());
          renderer.renderSbpSlideUp(current.getSbpSlideUp());
          renderer.renderAccountDetailsDialog(current.getAccountDetailsDialog());
          renderer.renderAddAccountIsVisible(current.getAddAccountIsVisible());
          renderer.renderAccountScreenIsLoading(current.getAccountScreenIsLoading());
          renderer.renderScrollToTop(current.getScrollToTop());
          renderer.renderTextOnScreen(current.getTextOnScreen());
          renderer.renderDeleteConfirmDialog(current.getDeleteConfirmDialog());
        }
      } else {
        // From here on each block renders a field only when it differs from the old state, so an
        // unchanged state causes no render calls at all.
        if (!nullSafeEquals(current.getWalletListState(), old.getWalletListState())) {
          renderer.renderWallet(current.getWalletListState());
        }

        if (!nullSafeEquals(current.getBadServerMessage(), old.getBadServerMessage())) {
          renderer.renderBadServerMessage(current.getBadServerMessage());
        }

        // equals is called on the current value directly, so getUpreadDialogState must not return
        // null here or this line throws NullPointerException.
        if (!current.getUpreadDialogState().equals(old.getUpreadDialogState())) {
          renderer.renderUpreadDialogState(current.getUpreadDialogState());
        }

        if (!current.getToolbarState().equals(old.getToolbarState())) {
          renderer.renderToolbarState(current.getToolbarState());
        }

        // The toolbar and error states above have the same requirement: both must be non-null in
        // the current state.
        if (!current.getErrorState().equals(old.getErrorState())) {
          renderer.renderError(current.getErrorState());
        }

        if (!nullSafeEquals(current.getSnackbarState(), old.getSnackbarState())) {
          renderer.renderSnackbarState(current.getSnackbarState());
        }

        // Kept in a local because the referral dialog check below depends on the loading flag as
        // well.
        boolean isLoadingChanged = current.isLoading() != old.isLoading();
        if (isLoadingChanged) {
          renderer.renderLoading(current.isLoading());
        }

        if (!nullSafeEquals(current.getAccountBindingNotificationState(), old.getAccountBindingNotificationState())) {
          renderer.renderAccountBindingNotificationState(current.getAccountBindingNotificationState());
        }

        if (!nullSafeEquals(current.getLinkUrl(), old.getLinkUrl())) {
          renderer.renderLinkUrl(current.getLinkUrl());
        }

        if (!nullSafeEquals(current.getSnackbars(), old.getSnackbars())) {
          renderer.renderSnackbars(current.getSnackbars());
        }

        // Re-rendered when either the referral state or loading changed. Example: the same
        // referral state with isLoading going from false to true still triggers a call, passing
        // true.
        if (!nullSafeEquals(current.getReferralDialogState(), old.getReferralDialogState()) || isLoadingChanged) {
          renderer.renderReferralDialogState(current.getReferralDialogState(), current.isLoading());
        }

        if (!nullSafeEquals(current.getShareData(), old.getShareData())) {
          renderer.renderShareData(current.getShareData());
        }

        if (!nullSafeEquals(current.getCopyToClipboardData(), old.getCopyToClipboardData())) {
          renderer.renderCopyToClipboardData(current.getCopyToClipboardData());
        }

        if (current.getToolbarBalanceIsVisible() != old.getToolbarBalanceIsVisible()) {
          renderer.renderToolbarBalanceIsVisible(current.getToolbarBalanceIsVisible());
        }

        if (!nullSafeEquals(current.getBalance(), old.getBalance())) {
          renderer.renderToolbarBalance(current.getBalance());
        }

        if (!nullSafeEquals(current.getOperationDialogState(), old.getOperationDialogState())) {
          renderer.renderOperationDialogState(current.getOperationDialogState());
        }

        if (current.getSbpVisible() != old.getSbpVisible()) {
          renderer.renderSbpVisible(current.getSbpVisible());
        }

        if (!nullSafeEquals(current.getSbpSlideUp(), old.getSbpSlideUp())) {
          renderer.renderSbpSlideUp(current.getSbpSlideUp());
        }

        // Direct equals again: getAccountDetailsDialog must be non-null in the current state.
        if (!current.getAccountDetailsDialog().equals(old.getAccountDetailsDialog())) {
          renderer.renderAccountDetailsDialog(current.getAccountDetailsDialog());
        }

        if (current.getAddAccountIsVisible() != old.getAddAccountIsVisible()) {
          renderer.renderAddAccountIsVisible(current.getAddAccountIsVisible());
        }

        if (current.getAccountScreenIsLoading() != old.getAccountScreenIsLoading()) {
          renderer.renderAccountScreenIsLoading(current.getAccountScreenIsLoading());
        }

        if (current.getScrollToTop() != old.getScrollToTop()) {
          renderer.renderScrollToTop(current.getScrollToTop());
        }

        // getTextOnScreen must likewise be non-null in the current state for this comparison.
        if (!current.getTextOnScreen().equals(old.getTextOnScreen())){
          renderer.renderTextOnScreen(current.getTextOnScreen());
        }

        if (!nullSafeEquals(current.getDeleteConfirmDialog(), old.getDeleteConfirmDialog())) {
          renderer.renderDeleteConfirmDialog(current.getDeleteConfirmDialog());
        }
      }
  }

  public static final class Builder {
    public WalletScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher.Builder target(@Nonnull WalletScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      WalletScreen.Renderer renderer = this.renderer;
      // Fails fast with IllegalStateException when target was not called, rather than returning a
      // dispatcher with no renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
