/*
 * Declares the chainable setters for a bank list item model: id variants, a span-size override,
 * the required name, an optional bank URL and four lifecycle listeners. Each setter returns the
 * builder so calls can be chained, and BankItemModelViewModel_ implements it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BankItemModelViewModelBuilder {
  /**
   * @param id The view's id to use rather than a generated id.
   */
  BankItemModelViewModelBuilder id(long id);

  /**
   * The two longs together form the single model id.
   */
  BankItemModelViewModelBuilder id(long id1, long id2);

  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * Forms the id from a key plus any number of further key parts.
   */
  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeyParts);

  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... identifiers);

  BankItemModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param name Required attribute.
   */
  BankItemModelViewModelBuilder name(@NotNull String name);

  /**
   * Unlike name, the bank URL may be null and need not be set at all.
   */
  BankItemModelViewModelBuilder bankUrl(@Nullable String bankUrl);

  /**
   * Listeners receive the concrete model and view types, so a callback can read the model's name
   * and bankUrl directly.
   */
  BankItemModelViewModelBuilder onBind(
      OnModelBoundListener<BankItemModelViewModel_, BankItemModelView> listener);

  BankItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BankItemModelViewModel_, BankItemModelView> listener);

  BankItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BankItemModelViewModel_, BankItemModelView> listener);

  BankItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankItemModelViewModel_, BankItemModelView> listener);
}
