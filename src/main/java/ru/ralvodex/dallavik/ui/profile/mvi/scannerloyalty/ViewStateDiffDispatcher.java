/*
 * Pushes scanner-loyalty view states to a renderer, re-rendering only the parts that changed
 * between the previous and the new state. The first dispatch, with a null previous state, calls
 * all six render methods once. A Builder collects the renderer and throws if build() runs before
 * target() is given one.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.ViewState> {
  public final ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.Renderer scannerLoyaltyRenderer;

  public ViewStateDiffDispatcher(ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.Renderer scannerLoyaltyRenderer) {
    this.scannerLoyaltyRenderer = scannerLoyaltyRenderer;
  }

  @Override
  public final void dispatch(@Nonnull ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.ViewState newState, @Nullable ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.ViewState oldState) {
    // The field is copied into a local so every branch below uses one receiver.
    final ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.Renderer scannerLoyaltyRenderer = this.scannerLoyaltyRenderer;
    // A null oldState means nothing is drawn yet. Loading, error, blocking, stop, shop-QR mode and
    // texts are all pushed once.
    if (oldState == null) {
      scannerLoyaltyRenderer.renderLoading(newState.isLoading());
      scannerLoyaltyRenderer.renderError(newState.getError());
      scannerLoyaltyRenderer.renderScanningIsBlocked(newState.getScanningIsBlocked());
      scannerLoyaltyRenderer.renderScannerStop(newState.getStopScanner());
      scannerLoyaltyRenderer.renderIsScanningShopQR(newState.isScanningShopQR());
      scannerLoyaltyRenderer.renderTexts(newState.getHintText(), newState.getEnterButtonText());
    } else {
      // The loading, blocking, stop and shop-QR values are compared with != and re-rendered
      // individually whenever their new value differs.
      if (newState.isLoading() != oldState.isLoading()) {
        scannerLoyaltyRenderer.renderLoading(newState.isLoading());
      }
      // The error is compared null-safely. Going from an error to null still calls renderError
      // with null, so the renderer must accept null to clear the error.
      if (!(newState.getError() == null ? oldState.getError() == null : newState.getError().equals(oldState.getError()))) {
        scannerLoyaltyRenderer.renderError(newState.getError());
      }
      if (newState.getScanningIsBlocked() != oldState.getScanningIsBlocked()) {
        scannerLoyaltyRenderer.renderScanningIsBlocked(newState.getScanningIsBlocked());
      }
      if (newState.getStopScanner() != oldState.getStopScanner()) {
        scannerLoyaltyRenderer.renderScannerStop(newState.getStopScanner());
      }
      if (newState.isScanningShopQR() != oldState.isScanningShopQR()) {
        scannerLoyaltyRenderer.renderIsScanningShopQR(newState.isScanningShopQR());
      }
      // The hint text and the button text are redrawn together when either changes. Both must be
      // non-null in newState, because equals is called on the new values.
      if (!newState.getHintText().equals(oldState.getHintText()) || !newState.getEnterButtonText().equals(oldState.getEnterButtonText())) {
        scannerLoyaltyRenderer.renderTexts(newState.getHintText(), newState.getEnterButtonText());
      }
    }
  }

  /**
   * This is a mutable holder whose public field can also be set directly. build() checks the field
   * for null before constructing the dispatcher.
   */
  public static final class Builder {
    public ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.Renderer scannerLoyaltyRenderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // A missing renderer is rejected with IllegalStateException here instead of surfacing later
      // during dispatch.
      if (this.scannerLoyaltyRenderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(scannerLoyaltyRenderer);
    }

    @Nonnull
    public final Builder target(@Nonnull ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.Renderer scannerLoyaltyRenderer) {
      this.scannerLoyaltyRenderer = scannerLoyaltyRenderer;
      return this;
    }
  }
}
