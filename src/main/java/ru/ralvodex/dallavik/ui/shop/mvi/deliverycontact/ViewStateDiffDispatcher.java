/*
 * Compares a new delivery-contact ViewState with a previous one and forwards only the changed
 * values to the Renderer. Without a snapshot it calls all twelve render methods; otherwise it
 * checks each field and calls the matching method only on a difference. The contact dialog and the
 * error view take several fields, so they re-render when any of their inputs change. The Builder
 * refuses to build until a renderer has been set.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.Oneshot;

/**
 * Performs difference checking of a {@link DeliveryContactScreen.ViewState} and dispatches changes to a given {@link DeliveryContactScreen.Renderer}.
 * Use {@link Builder} to create a new instance.
 *
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<DeliveryContactScreen.ViewState> {
  /**
   * Builds a new instance of {@link ViewStateDiffDispatcher}.
   *
   */
  public static final class Builder {

    /**
     * Null until target is called; build checks it.
     */
    public DeliveryContactScreen.Renderer renderer;

    /**
     * <b>Mandatory:</b> sets an object to which detected changes will be dispatched.
     *
     * @param renderer pass {@link DeliveryContactScreen.Renderer} instance
     * @return builder instance
     */
    @Nonnull public final Builder target(@Nonnull DeliveryContactScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    /**
     * Builds a new instance of {@link ViewStateDiffDispatcher}.
     *
     * @throws IllegalStateException if necessary values were not set
     */
    @Nonnull public final ViewStateDiffDispatcher build() {
      // Rejects a builder whose target was never set or was set to null, so dispatch never runs
      // against a null renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }

  public final ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen.Renderer renderer;

  public ViewStateDiffDispatcher(
          @Nonnull ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull DeliveryContactScreen.ViewState actual, @Nullable DeliveryContactScreen.ViewState snapshot) {
    // With no earlier state, every output is rendered once so the view matches actual completely.
    if (snapshot == null) {
      renderer.renderValidForm(actual.isValidForm());
      renderer.renderName(actual.getName());
      renderer.renderPhone(actual.getPhone());
      renderer.renderEmail(actual.getEmail());
      renderer.renderEnabledContactChoice(actual.isEnabledContactChoice());
      renderer.renderLoadingContactChoice(actual.isLoadingContactChoice());
      renderer.renderContactDialog(actual.isContactDialogVisible(), actual.getName(), actual.getPhone(), actual.getEmail(), actual.getContacts());
      renderer.renderLoading(actual.isLoading());
      renderer.renderContent(actual.isContent());
      renderer.renderError(actual.isError(), actual.getError());
      renderer.renderNewsError(actual.getNewsError());
      renderer.renderNextProgress(actual.isNextProgress());
    } else {
      // Name and email use plain equals, so both must be non-null in actual; the phone uses the
      // null-safe helper and may be null. All three results also drive the contact-dialog check.
      boolean isNameSame = actual.getName().equals(snapshot.getName());
      boolean isPhoneSame = $Utils.areEqual(actual.getPhone(), snapshot.getPhone());
      boolean isEmailSame = actual.getEmail().equals(snapshot.getEmail());
      if (actual.isValidForm() != snapshot.isValidForm()) {
        renderer.renderValidForm(actual.isValidForm());
      }
      if (!isNameSame) {
        renderer.renderName(actual.getName());
      }
      if (!isPhoneSame) {
        renderer.renderPhone(actual.getPhone());
      }
      if (!isEmailSame) {
        renderer.renderEmail(actual.getEmail());
      }
      if (actual.isEnabledContactChoice() != snapshot.isEnabledContactChoice()) {
        renderer.renderEnabledContactChoice(actual.isEnabledContactChoice());
      }
      if (actual.isLoadingContactChoice() != snapshot.isLoadingContactChoice()) {
        renderer.renderLoadingContactChoice(actual.isLoadingContactChoice());
      }
      // For example, changing only the email while the dialog is closed makes isEmailSame false,
      // so the dialog is re-rendered with visible false and the new email. getContacts must be
      // non-null in actual.
      if (actual.isContactDialogVisible() != snapshot.isContactDialogVisible() || !isNameSame || !isPhoneSame || !isEmailSame || !actual.getContacts().equals(snapshot.getContacts())) {
        renderer.renderContactDialog(actual.isContactDialogVisible(), actual.getName(), actual.getPhone(), actual.getEmail(), actual.getContacts());
      }
      if (actual.isLoading() != snapshot.isLoading()) {
        renderer.renderLoading(actual.isLoading());
      }
      if (actual.isContent() != snapshot.isContent()) {
        renderer.renderContent(actual.isContent());
      }
      // The error view redraws when the flag flips or the message changes; getError may be null on
      // either side.
      if (actual.isError() != snapshot.isError() || !$Utils.areEqual(actual.getError(), snapshot.getError())) {
        renderer.renderError(actual.isError(), actual.getError());
      }
      // Oneshot values are compared through their own equals via the null-safe helper, so whether
      // an identical message is re-sent depends on how Oneshot defines equality.
      Oneshot<String> newsError = actual.getNewsError();
      Oneshot<String> snapshotNewsError = snapshot.getNewsError();
      if (!$Utils.areEqual(newsError, snapshotNewsError)) {
        renderer.renderNewsError(actual.getNewsError());
      }
      if (actual.isNextProgress() != snapshot.isNextProgress()) {
        renderer.renderNextProgress(actual.isNextProgress());
      }
    }
  }

  /**
   * Private copy of the null-safe equality used for the phone, error and news-error comparisons:
   * two nulls match, and a null never matches a non-null.
   */
  private static final class $Utils {
    private static boolean areEqual(Object value1, Object value2) {
      return value1 == null ? value2 == null : value1.equals(value2);
    }
  }
}
