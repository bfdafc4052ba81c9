/*
 * Declares the chainable setters that configure a balance row model, and each one returns the
 * builder so calls can be strung together. A row is identified through id overloads that take
 * numbers, strings or a string with a number. Its content is a non-null BigDecimal balance, a
 * currency given as a single char, and a title that may be literal text, a string resource with
 * optional format arguments, or a plural resource. Lifecycle and visibility listeners are typed to
 * BalanceModelViewModel_ and BalanceModelView. spanSizeOverride lets a callback choose how many
 * grid spans the row takes.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! 
 */
public interface BalanceModelViewModelBuilder {

  BalanceModelViewModelBuilder id(long id);

  BalanceModelViewModelBuilder id(long id1, long id2);

  BalanceModelViewModelBuilder id(@Nullable CharSequence key);

  BalanceModelViewModelBuilder id(@Nullable CharSequence key, long id);

  BalanceModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  BalanceModelViewModelBuilder id(@Nullable Number... ids);

  BalanceModelViewModelBuilder balance(@NotNull BigDecimal balance);

  BalanceModelViewModelBuilder currency(char currency);

  BalanceModelViewModelBuilder balanceTitle(@Nullable CharSequence balanceTitle);

  BalanceModelViewModelBuilder balanceTitle(@StringRes int stringRes);

  BalanceModelViewModelBuilder balanceTitle(@StringRes int stringRes, Object... formatArgs);

  /**
   * The plural form is chosen by quantity, then formatted with formatArgs.
   */
  BalanceModelViewModelBuilder balanceTitleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  BalanceModelViewModelBuilder onBind(
      OnModelBoundListener<BalanceModelViewModel_, BalanceModelView> listener);

  BalanceModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BalanceModelViewModel_, BalanceModelView> listener);

  BalanceModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceModelViewModel_, BalanceModelView> listener);

  BalanceModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceModelViewModel_, BalanceModelView> listener);

  BalanceModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
