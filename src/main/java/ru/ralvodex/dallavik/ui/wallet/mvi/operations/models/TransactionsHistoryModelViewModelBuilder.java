/*
 * Declares the chained setters for a TransactionsHistoryModelViewModel_ that shows one transaction
 * row: date, currency, flow direction, bank icon and name, an extra image, a description, an
 * amount, a multiple marker and padding. Every method returns the builder, so calls can be chained
 * in any order. The interface also declares the lifecycle, id, span and click options that such a
 * model takes.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection;

public interface TransactionsHistoryModelViewModelBuilder {

  /**
   * A nullable Long is allowed, so a row can have no date.
   */
  TransactionsHistoryModelViewModelBuilder transactionDatetime(@Nullable Long transactionDatetime);

  /**
   * Takes a nullable int array. The interface sets neither how long it is nor what order its
   * values come in.
   */
  TransactionsHistoryModelViewModelBuilder paddingList(@Nullable int[] paddingList);

  TransactionsHistoryModelViewModelBuilder onBind(OnModelBoundListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener);

  TransactionsHistoryModelViewModelBuilder onUnbind(OnModelUnboundListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener);

  TransactionsHistoryModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener);

  TransactionsHistoryModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener);

  TransactionsHistoryModelViewModelBuilder currency(@Nullable String currency);

  /**
   * The direction comes from the domain enum OperationMoneyFlowDirection and may be null.
   */
  TransactionsHistoryModelViewModelBuilder sign(@Nullable OperationMoneyFlowDirection sign);

  TransactionsHistoryModelViewModelBuilder bankIcon(@Nullable String bankIcon);

  TransactionsHistoryModelViewModelBuilder additionalImageUrl(@Nullable String param);

  /**
   * Four description setters are declared: a plain resource, a formatted resource, a plural with a
   * quantity, or literal text that may be null.
   */
  TransactionsHistoryModelViewModelBuilder description(@StringRes int descriptionRes);

  TransactionsHistoryModelViewModelBuilder description(@StringRes int descriptionRes,
                                                       Object... formatArgs);

  TransactionsHistoryModelViewModelBuilder descriptionQuantityRes(@PluralsRes int descriptionRes,
                                                       int quantity, Object... formatArgs);

  TransactionsHistoryModelViewModelBuilder description(@androidx.annotation.Nullable CharSequence description);

  /**
   * The bank name takes the same four forms as the description.
   */
  TransactionsHistoryModelViewModelBuilder bankName(@StringRes int bankNameRes);

  TransactionsHistoryModelViewModelBuilder bankName(@StringRes int bankNameRes,
                                                    Object... formatArgs);

  TransactionsHistoryModelViewModelBuilder bankNameQuantityRes(@PluralsRes int bankNameRes,
      int quantity, Object... formatArgs);

  TransactionsHistoryModelViewModelBuilder bankName(@androidx.annotation.Nullable CharSequence bankName);

  /**
   * A nullable Boolean allows three states: true, false and not set.
   */
  TransactionsHistoryModelViewModelBuilder multipleIsVisible(@Nullable Boolean visible);

  TransactionsHistoryModelViewModelBuilder amount(@Nullable String amount);

  /**
   * Six id overloads take numbers, character keys or a mix of the two.
   */
  TransactionsHistoryModelViewModelBuilder id(long id);

  TransactionsHistoryModelViewModelBuilder id(long id1, long id2);

  TransactionsHistoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  TransactionsHistoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  TransactionsHistoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  TransactionsHistoryModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  TransactionsHistoryModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);


  /**
   * Two click setters are declared: a plain View.OnClickListener, or a listener that also receives
   * the model and its view.
   */
  TransactionsHistoryModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  TransactionsHistoryModelViewModelBuilder clickListener(@Nullable OnModelClickListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> clickListener);
}
