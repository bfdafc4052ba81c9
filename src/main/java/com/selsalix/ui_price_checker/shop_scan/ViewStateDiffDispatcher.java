/*
 * Pushes a ScannerScreen.ViewState to a Renderer, calling only the render methods whose inputs
 * changed since the previous state. The Builder enforces that a renderer is set before a
 * dispatcher exists. dispatch renders every part on the first state and compares field by field
 * after that. Related values are grouped so that one render call always receives the full current
 * set, even when only one member of the group changed.
 */
package com.selsalix.ui_price_checker.shop_scan;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ScannerScreen.ViewState> {
  /**
   * target must be called before build; otherwise build throws IllegalStateException, so a built
   * dispatcher always has a renderer.
   */
  public static final class Builder {
    public ScannerScreen.Renderer rendererTarget;

    @Nonnull
    public final Builder target(@Nonnull ScannerScreen.Renderer rendererTarget) {
      this.rendererTarget = rendererTarget;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      if (rendererTarget == null) throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      return new ViewStateDiffDispatcher(rendererTarget);
    }
  }

  public final ScannerScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ScannerScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ScannerScreen.ViewState vs, @Nullable ScannerScreen.ViewState prevVs) {
    ScannerScreen.Renderer renderer = this.renderer;
    // A null previous state means nothing has been drawn yet, so all thirteen render methods run
    // in the order below.
    if (prevVs == null) {
      renderer.renderNotFoundError(vs.getNotFoundError());
      renderer.renderLoading(vs.isLoading());
      renderer.renderError(vs.getError());
      renderer.renderIsScanningShopQR(vs.isScanningShopQR(), vs.getScanDescription());
      renderer.renderScanningIsBlocked(vs.getScanningIsBlocked());
      renderer.renderFoundProduct(vs.getFoundProduct(), vs.isSAG(), vs.getDialogButtonHomeText(), vs.getDialogButtonNextText());
      renderer.renderPurchaseConfirmation(vs.isPurchaseConfirmation());
      renderer.renderDifferentShop(vs.isDifferentShop());
      renderer.renderManualCodeEnter(vs.isScanningShopQR(), vs.isManualEnterEnabled());
      renderer.renderScannerStop(vs.getStopScanner());
      renderer.renderEnterButton(vs.getEnterButtonText());
      renderer.renderProductCodeDialog(vs.getDialogTitle(), vs.getDialogHint(), vs.getDialogButtonText());
      renderer.renderPermissionDialog(vs.getPermissionDialogTitle(), vs.getPermissionDialogDescription(), vs.getPermissionDialogButtonText());
    } else {
      // notFoundError, scanningIsBlocked and stopScanner are compared with != rather than equals,
      // so for object types only a change of reference triggers a render.
      if (vs.getNotFoundError() != prevVs.getNotFoundError()) {
        renderer.renderNotFoundError(vs.getNotFoundError());
      }
      if (vs.isLoading() != prevVs.isLoading()) {
        renderer.renderLoading(vs.isLoading());
      }
      // error and foundProduct may be null on either side: the check treats two nulls as equal and
      // otherwise uses equals on the new value.
      if (!(vs.getError() == null ? prevVs.getError() == null : vs.getError().equals(prevVs.getError()))) {
        renderer.renderError(vs.getError());
      }
      boolean isScanningQR = vs.isScanningShopQR() != prevVs.isScanningShopQR();
      // scanDescription is compared with equals without a null check, so it must be non-null in
      // the new state; the same holds for the button, dialog and permission texts below.
      if (isScanningQR || !vs.getScanDescription().equals(prevVs.getScanDescription())) {
        renderer.renderIsScanningShopQR(vs.isScanningShopQR(), vs.getScanDescription());
      }
      if (vs.getScanningIsBlocked() != prevVs.getScanningIsBlocked()) {
        renderer.renderScanningIsBlocked(vs.getScanningIsBlocked());
      }
      // Any change among the product, the isSAG flag or either dialog button text redraws the
      // product with all four current values.
      if (!(vs.getFoundProduct() == null ? prevVs.getFoundProduct() == null : vs.getFoundProduct().equals(prevVs.getFoundProduct())) || vs.isSAG() != prevVs.isSAG() || !vs.getDialogButtonHomeText().equals(prevVs.getDialogButtonHomeText()) || !vs.getDialogButtonNextText().equals(prevVs.getDialogButtonNextText())) {
        renderer.renderFoundProduct(vs.getFoundProduct(), vs.isSAG(), vs.getDialogButtonHomeText(), vs.getDialogButtonNextText());
      }
      if (vs.isPurchaseConfirmation() != prevVs.isPurchaseConfirmation()) {
        renderer.renderPurchaseConfirmation(vs.isPurchaseConfirmation());
      }
      if (vs.isDifferentShop() != prevVs.isDifferentShop()) {
        renderer.renderDifferentShop(vs.isDifferentShop());
      }
      // renderManualCodeEnter takes the scanning-QR flag too, so it is called whenever that flag
      // changed, even if isManualEnterEnabled did not. Example: prev isScanningShopQR false, new
      // true, manual enter unchanged, so it is still rendered. Otherwise the nullable Boolean is
      // compared null-safely.
      if (!isScanningQR) {
        Boolean isManualEnterEnabled = vs.isManualEnterEnabled();
        Boolean prevIsManualEnterEnabled = prevVs.isManualEnterEnabled();
        boolean isEqual = isManualEnterEnabled == null ? prevIsManualEnterEnabled == null : isManualEnterEnabled.equals(prevIsManualEnterEnabled);
        if (!isEqual) {
          renderer.renderManualCodeEnter(vs.isScanningShopQR(), vs.isManualEnterEnabled());
        }
      } else {
        renderer.renderManualCodeEnter(vs.isScanningShopQR(), vs.isManualEnterEnabled());
      }
      if (vs.getStopScanner() != prevVs.getStopScanner()) {
        renderer.renderScannerStop(vs.getStopScanner());
      }
      if (!vs.getEnterButtonText().equals(prevVs.getEnterButtonText())) {
        renderer.renderEnterButton(vs.getEnterButtonText());
      }
      // The product-code dialog's title, hint and button text are rendered together, so a change
      // in any one of them redraws all three.
      if (!vs.getDialogTitle().equals(prevVs.getDialogTitle()) || !vs.getDialogHint().equals(prevVs.getDialogHint()) || !vs.getDialogButtonText().equals(prevVs.getDialogButtonText())) {
        renderer.renderProductCodeDialog(vs.getDialogTitle(), vs.getDialogHint(), vs.getDialogButtonText());
      }
      if (!vs.getPermissionDialogTitle().equals(prevVs.getPermissionDialogTitle()) || !vs.getPermissionDialogDescription().equals(prevVs.getPermissionDialogDescription()) || !vs.getPermissionDialogButtonText().equals(prevVs.getPermissionDialogButtonText())) {
        renderer.renderPermissionDialog(vs.getPermissionDialogTitle(), vs.getPermissionDialogDescription(), vs.getPermissionDialogButtonText());
      }
    }
  }
}
