/*
 * Declares the chainable setters used to configure a bonuses-history list row: its id, span
 * override, four non-null String fields, and bind, unbind and visibility listeners. Every method
 * returns the builder, so calls can be chained in any order. Listeners receive the row as
 * BonusesHistoryModelViewModel_ together with its BonusesHistoryModelView.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface BonusesHistoryModelViewModelBuilder {
  BonusesHistoryModelViewModelBuilder id(long id);

  BonusesHistoryModelViewModelBuilder id(long id1, long id2);

  BonusesHistoryModelViewModelBuilder id(@Nullable CharSequence id);

  /**
   * A key plus any number of further char sequences, all combined into a single id for the row.
   */
  BonusesHistoryModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... other);

  BonusesHistoryModelViewModelBuilder id(@Nullable CharSequence key,
      long otherId);

  BonusesHistoryModelViewModelBuilder id(@Nullable Number... id);

  /**
   * Passing null leaves span sizing to the model's own rule.
   */
  BonusesHistoryModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Title, bonuses, discount and economy are all required non-null Strings; no resource-id
   * overloads are offered.
   */
  BonusesHistoryModelViewModelBuilder title(@NotNull String title);

  BonusesHistoryModelViewModelBuilder bonuses(@NotNull String bonuses);

  BonusesHistoryModelViewModelBuilder discount(@NotNull String discount);

  BonusesHistoryModelViewModelBuilder economy(@NotNull String economy);

  /**
   * The bind listener receives the typed model and view, so it can read row fields without
   * casting.
   */
  BonusesHistoryModelViewModelBuilder onBind(
      OnModelBoundListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> listener);

  BonusesHistoryModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> listener);

  BonusesHistoryModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> listener);

  BonusesHistoryModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> listener);
}
