/*
 * Forwards TicketScreen.ViewState updates to a TicketScreen.Renderer, calling only the render
 * methods whose inputs changed. On the first dispatch there is no previous state, so all seventeen
 * render methods run once. Afterwards each field or group of related fields is compared with the
 * previous state, and its render method runs only on a difference. Both branches call the
 * renderers in the same order. The Builder must get a renderer through target before build.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<TicketScreen.ViewState> {
  public final TicketScreen.Renderer renderer;

  public ViewStateDiffDispatcher(TicketScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull TicketScreen.ViewState newState, @Nullable TicketScreen.ViewState previousState) {
    // Reads the field once into a local for the whole dispatch.
    TicketScreen.Renderer renderer = this.renderer;
    // A null previous state means first render, so every part of the screen is drawn to match the
    // new state.
    if (previousState == null) {
      renderer.renderBalance(newState.getBalanceLoading(), newState.getBalance());
      renderer.renderTickets(newState.getTickets());
      renderer.renderShowcase(newState.getShowcaseLoading(), newState.getShowcaseError(), newState.getShowcase(), newState.getEmptyErrorItem());
      renderer.renderLoading(newState.isLoading());
      renderer.renderPlaceholderState(newState.getPlaceholderState());
      renderer.renderChips(newState.getChips());
      renderer.renderTicket(newState.getTicket());
      renderer.renderPartnerTicket(newState.getPartnerTicket());
      renderer.renderError(newState.getError(), newState.getErrorTitle(), newState.getErrorMessage(), newState.getErrorButtonText());
      renderer.renderShowcaseItem(newState.getShowcaseItem());
      renderer.renderBuyTicketDialog(newState.getBuyTicket());
      renderer.renderApplyTicketDialog(newState.getApplyTicketId());
      renderer.renderNewTicketPromo(newState.getNewTicketPromoDialogState());
      renderer.renderSnackbarError(newState.getSnackbarError());
      renderer.renderPurchaseTicketDialog(newState.getPurchaseTicketResult());
      renderer.renderCouponTexts(newState.getTitle(), newState.getShowcaseText(), newState.getShowcaseAllText(), newState.getMyCoupons());
      renderer.renderErrorView(newState.getErrorItem());
    } else {
      // Loading flag and balance go to one call, so a change to either re-renders both.
      if (newState.getBalanceLoading() != previousState.getBalanceLoading()
          || !newState.getBalance().equals(previousState.getBalance())) {
        renderer.renderBalance(newState.getBalanceLoading(), newState.getBalance());
      }
      if (!newState.getTickets().equals(previousState.getTickets())) {
        renderer.renderTickets(newState.getTickets());
      }
      // All four showcase inputs go to a single call; any one differing re-renders the whole
      // group.
      if (newState.getShowcaseLoading() != previousState.getShowcaseLoading()
          || newState.getShowcaseError() != previousState.getShowcaseError()
          || !newState.getShowcase().equals(previousState.getShowcase())
          || !newState.getEmptyErrorItem().equals(previousState.getEmptyErrorItem())) {
        renderer.renderShowcase(newState.getShowcaseLoading(), newState.getShowcaseError(), newState.getShowcase(), newState.getEmptyErrorItem());
      }
      if (newState.isLoading() != previousState.isLoading()) {
        renderer.renderLoading(newState.isLoading());
      }
      // equalsNullSafe is used for fields that may be null. Other fields call equals on the new
      // value directly, so those getters must never return null, or dispatch throws a
      // NullPointerException.
      if (!equalsNullSafe(newState.getPlaceholderState(), previousState.getPlaceholderState())) {
        renderer.renderPlaceholderState(newState.getPlaceholderState());
      }
      if (!newState.getChips().equals(previousState.getChips())) {
        renderer.renderChips(newState.getChips());
      }
      if (!equalsNullSafe(newState.getTicket(), previousState.getTicket())) {
        renderer.renderTicket(newState.getTicket());
      }
      if (!equalsNullSafe(newState.getPartnerTicket(), previousState.getPartnerTicket())) {
        renderer.renderPartnerTicket(newState.getPartnerTicket());
      }
      // The error object may be null, but its title, message and button text are compared directly
      // and must be non-null.
      if (!equalsNullSafe(newState.getError(), previousState.getError())
          || !newState.getErrorTitle().equals(previousState.getErrorTitle())
          || !newState.getErrorMessage().equals(previousState.getErrorMessage())
          || !newState.getErrorButtonText().equals(previousState.getErrorButtonText())) {
        renderer.renderError(newState.getError(), newState.getErrorTitle(), newState.getErrorMessage(), newState.getErrorButtonText());
      }
      if (!equalsNullSafe(newState.getShowcaseItem(), previousState.getShowcaseItem())) {
        renderer.renderShowcaseItem(newState.getShowcaseItem());
      }
      // Each of these dialog states re-renders only when its value changes, so dispatching an
      // identical state again calls none of these methods.
      if (!equalsNullSafe(newState.getBuyTicket(), previousState.getBuyTicket())) {
        renderer.renderBuyTicketDialog(newState.getBuyTicket());
      }
      if (!equalsNullSafe(newState.getApplyTicketId(), previousState.getApplyTicketId())) {
        renderer.renderApplyTicketDialog(newState.getApplyTicketId());
      }
      if (!equalsNullSafe(newState.getNewTicketPromoDialogState(), previousState.getNewTicketPromoDialogState())) {
        renderer.renderNewTicketPromo(newState.getNewTicketPromoDialogState());
      }
      if (!equalsNullSafe(newState.getSnackbarError(), previousState.getSnackbarError())) {
        renderer.renderSnackbarError(newState.getSnackbarError());
      }
      if (!equalsNullSafe(newState.getPurchaseTicketResult(), previousState.getPurchaseTicketResult())) {
        renderer.renderPurchaseTicketDialog(newState.getPurchaseTicketResult());
      }
      // The four coupon texts are re-rendered together when any one of them differs.
      if (!newState.getTitle().equals(previousState.getTitle())
          || !newState.getShowcaseText().equals(previousState.getShowcaseText())
          || !newState.getShowcaseAllText().equals(previousState.getShowcaseAllText())
          || !newState.getMyCoupons().equals(previousState.getMyCoupons())) {
        renderer.renderCouponTexts(newState.getTitle(), newState.getShowcaseText(), newState.getShowcaseAllText(), newState.getMyCoupons());
      }
      if (!newState.getErrorItem().equals(previousState.getErrorItem())) {
        renderer.renderErrorView(newState.getErrorItem());
      }
    }
  }

  /**
   * Returns true when both are null and false when only the first is null. Otherwise it defers to
   * first.equals(second). For example, (null, null) gives true and (null, x) gives false.
   */
  public static final boolean equalsNullSafe(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  /**
   * Collects the renderer before construction so that build can reject a missing one.
   */
  public static final class Builder {
    public TicketScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull TicketScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      TicketScreen.Renderer renderer = this.renderer;
      // Calling build without target throws IllegalStateException instead of creating a dispatcher
      // with no renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      } else {
        return new ViewStateDiffDispatcher(renderer);
      }
    }
  }
}
