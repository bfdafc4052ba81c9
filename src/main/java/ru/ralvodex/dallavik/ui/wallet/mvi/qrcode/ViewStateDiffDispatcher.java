/*
 * Pushes each new QrCodeScreen.ViewState to a Renderer, calling only the render methods whose
 * input fields differ from the previous state. The first state, passed with a null previous state,
 * renders everything. renderList depends on three fields and runs once when any of them changes.
 * Instances are built either directly or through Builder, which requires a renderer to be set
 * before build.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatches changes of {@link QrCodeScreen.ViewState} to a {@link QrCodeScreen.Renderer},
 * calling only the render methods whose inputs changed.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<QrCodeScreen.ViewState> {
  /**
   * The renderer that receives every render call; it is fixed at construction.
   */
  public final QrCodeScreen.Renderer renderer;

  public ViewStateDiffDispatcher(QrCodeScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Callers pass the previously dispatched state as oldValue; comparing against any other state
   * would skip or repeat renders.
   */
  @Override
  public final void dispatch(@Nonnull QrCodeScreen.ViewState value,
      @Nullable QrCodeScreen.ViewState oldValue
  ) {
    QrCodeScreen.Renderer receiver__ = renderer;
    // A null old state means nothing has been drawn yet, so all twelve render methods run and the
    // diff below is skipped.
    if (oldValue == null) {
      receiver__.renderTicket(value.getTicket());
      receiver__.renderPartnerTicket(value.getPartnerTicket());
      receiver__.renderList(
        value.getCardState(),
        value.getBoundBanks(),
        value.getTicketsInfo());
      receiver__.renderError(value.getError());
      receiver__.renderSwitchButton(value.getSwitchButtonTitle());
      receiver__.renderApplyTicketDialog(value.getApplyTicketId());
      receiver__.renderSelectBankDialogState(value.getSelectBankDialogState());
      receiver__.renderSnackbarState(value.getSnackbarState());
      receiver__.renderScreenState(value.getBadServer());
      receiver__.renderOpenDateSettings(value.getOpenDateSettings());
      receiver__.renderUrl(value.getUrl());
      receiver__.renderUpreadDialogState(value.getUpreadDialogState());
      return;
    }
    if (!valuesEqual(value.getTicket(), oldValue.getTicket())) {
      receiver__.renderTicket(value.getTicket());
    }
    if (!valuesEqual(value.getPartnerTicket(), oldValue.getPartnerTicket())) {
      receiver__.renderPartnerTicket(value.getPartnerTicket());
    }
    // One renderList call receives all three current values; for example, if only the bound banks
    // change, the unchanged card state and tickets info are passed again.
    if (!valuesEqual(value.getCardState(), oldValue.getCardState()) || !valuesEqual(value.getBoundBanks(), oldValue.getBoundBanks()) || !valuesEqual(value.getTicketsInfo(), oldValue.getTicketsInfo())) {
      receiver__.renderList(
        value.getCardState(),
        value.getBoundBanks(),
        value.getTicketsInfo());
    }
    if (!valuesEqual(value.getError(), oldValue.getError())) {
      receiver__.renderError(value.getError());
    }
    if (!valuesEqual(value.getSwitchButtonTitle(), oldValue.getSwitchButtonTitle())) {
      receiver__.renderSwitchButton(value.getSwitchButtonTitle());
    }
    if (!valuesEqual(value.getApplyTicketId(), oldValue.getApplyTicketId())) {
      receiver__.renderApplyTicketDialog(value.getApplyTicketId());
    }
    if (!valuesEqual(value.getSelectBankDialogState(), oldValue.getSelectBankDialogState())) {
      receiver__.renderSelectBankDialogState(value.getSelectBankDialogState());
    }
    if (!valuesEqual(value.getSnackbarState(), oldValue.getSnackbarState())) {
      receiver__.renderSnackbarState(value.getSnackbarState());
    }
    if (!valuesEqual(value.getBadServer(), oldValue.getBadServer())) {
      receiver__.renderScreenState(value.getBadServer());
    }
    // This comparison calls equals directly instead of valuesEqual, so the new state's
    // open-date-settings value must be non-null; a null old value simply compares unequal and
    // triggers a render. The same rule applies to the upread dialog state below.
    if (!value.getOpenDateSettings().equals(oldValue.getOpenDateSettings())) {
      receiver__.renderOpenDateSettings(value.getOpenDateSettings());
    }
    if (!valuesEqual(value.getUrl(), oldValue.getUrl())) {
      receiver__.renderUrl(value.getUrl());
    }
    if (!value.getUpreadDialogState().equals(oldValue.getUpreadDialogState())) {
      receiver__.renderUpreadDialogState(value.getUpreadDialogState());
    }
  }

  /**
   * Builder class for <code>ViewStateDiffDispatcher</code> instance creation.
   */
  public static final class Builder {
    /**
     * Stays null until target is called; build rejects a null value.
     */
    public QrCodeScreen.Renderer renderer;

    /**
     * Construct empty builder.
     */
    public Builder() {
    }

    /**
     * Specify the {@link QrCodeScreen.Renderer} this DiffDispatcher will operate on.
     * <p><b>This parameter is mandatory.</b>
     */
    @Nonnull
    public final Builder target(@Nonnull QrCodeScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    /**
     * Build an <code>ViewStateDiffDispatcher</code> instance using parameters provided.
     */
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Passing null to target also ends up here, because only the stored field is checked.
      if (renderer == null) {
        throw new IllegalStateException(
            "no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }

  /**
   * Null-aware equality: two nulls are equal, and null against non-null is unequal. Otherwise the
   * first argument's equals decides, so in dispatch the new value's equals is used; for example,
   * valuesEqual(null, null) is true and valuesEqual("a", null) is false.
   */
  public static final boolean valuesEqual(@Nullable Object o2, @Nullable Object o1) {
    if (o2 != null) {
      return o2.equals(o1);
    }
    return o1 == null;
  }
}
