/*
 * Declares the chainable setters for a model that shows a row of funding sum chips: id variants, a
 * span-size override, the list of chips, an optional click callback and four lifecycle listeners.
 * Every method returns the builder, so the whole setup reads as one chain.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen;

public interface FundingChipsModelViewModelBuilder {
  /**
   * @param id The view's id to use rather than a generated id.
   */
  FundingChipsModelViewModelBuilder id(long id);

  FundingChipsModelViewModelBuilder id(long id1, long id2);

  FundingChipsModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  FundingChipsModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  FundingChipsModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeyParts);

  FundingChipsModelViewModelBuilder id(@androidx.annotation.Nullable Number... identifiers);

  FundingChipsModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The chip list is annotated NotNull, so callers pass an empty list rather than null when there
   * are no chips.
   */
  FundingChipsModelViewModelBuilder addChips(@NotNull List<FundingScreen.SumChip> addChips);

  /**
   * The callback takes a String and returns Kotlin Unit, so a Kotlin lambda fits directly, and it
   * may be null.
   */
  FundingChipsModelViewModelBuilder chipClickListener(
      @Nullable Function1<? super String, Unit> chipClickListener);

  /**
   * Listeners are typed with FundingChipsModelViewModel_ and FundingChipsModelView, so a callback
   * sees the concrete model and view.
   */
  FundingChipsModelViewModelBuilder onBind(
      OnModelBoundListener<FundingChipsModelViewModel_, FundingChipsModelView> listener);

  FundingChipsModelViewModelBuilder onUnbind(
      OnModelUnboundListener<FundingChipsModelViewModel_, FundingChipsModelView> listener);

  FundingChipsModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FundingChipsModelViewModel_, FundingChipsModelView> listener);

  FundingChipsModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FundingChipsModelViewModel_, FundingChipsModelView> listener);
}
