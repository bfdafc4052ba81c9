/*
 * Declares the chainable setters that build an Epoxy model for OperationTitleModelView, and each
 * one returns the builder so calls can be chained. The text fields transactionOperation, bankName
 * and currency each accept a string resource, a resource with format arguments, a literal
 * CharSequence, or a plurals resource with a quantity. The other data setters take nullable
 * values, and the listener setters receive OperationTitleModelViewModel_ together with the view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection;

/**
 * A builder interface for generating {@link EpoxyModel}s from {@link ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationTitleModelView}.
 */
public interface OperationTitleModelViewModelBuilder {
  /**
   * Any of the id overloads sets the model's identity, which Epoxy uses to match the model across
   * rebuilds.
   */
  OperationTitleModelViewModelBuilder id(long id);

  OperationTitleModelViewModelBuilder id(long id1, long id2);

  OperationTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OperationTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  OperationTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  OperationTitleModelViewModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * The bound listener receives the model and the view when binding happens.
   */
  OperationTitleModelViewModelBuilder onBind(
      OnModelBoundListener<OperationTitleModelViewModel_, OperationTitleModelView> listener);

  OperationTitleModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OperationTitleModelViewModel_, OperationTitleModelView> listener);

  OperationTitleModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationTitleModelViewModel_, OperationTitleModelView> listener);

  OperationTitleModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationTitleModelViewModel_, OperationTitleModelView> listener);

  OperationTitleModelViewModelBuilder transactionOperation(@StringRes int layoutRes);

  /**
   * The values are format arguments applied to the string resource.
   */
  OperationTitleModelViewModelBuilder transactionOperation(@StringRes int layoutRes,
      Object... values);

  OperationTitleModelViewModelBuilder transactionOperation(@androidx.annotation.Nullable CharSequence value);

  /**
   * The quantity selects the plural form, and the values fill its format arguments.
   */
  OperationTitleModelViewModelBuilder transactionOperationQuantityRes(@PluralsRes int pluralsRes,
      int quantity, Object... values);

  /**
   * A null Long is accepted, so the timestamp may be absent.
   */
  OperationTitleModelViewModelBuilder transactionDatetime(@Nullable Long transactionDatetime);

  OperationTitleModelViewModelBuilder bankName(@StringRes int layoutRes);

  OperationTitleModelViewModelBuilder bankName(@StringRes int layoutRes, Object... values);

  OperationTitleModelViewModelBuilder bankName(@androidx.annotation.Nullable CharSequence value);

  OperationTitleModelViewModelBuilder bankNameQuantityRes(@PluralsRes int pluralsRes, int quantity,
      Object... values);

  /**
   * The icon is given as a nullable String, not as a resource id.
   */
  OperationTitleModelViewModelBuilder bankIcon(@Nullable String bankIcon);

  /**
   * The direction of money flow is passed as an OperationMoneyFlowDirection, which may be null.
   */
  OperationTitleModelViewModelBuilder sign(@Nullable OperationMoneyFlowDirection sign);

  OperationTitleModelViewModelBuilder currency(@StringRes int layoutRes);

  OperationTitleModelViewModelBuilder currency(@StringRes int layoutRes, Object... values);

  OperationTitleModelViewModelBuilder currency(@androidx.annotation.Nullable CharSequence value);

  OperationTitleModelViewModelBuilder currencyQuantityRes(@PluralsRes int pluralsRes, int quantity,
      Object... values);

  /**
   * The amount is a nullable String, so any number formatting happens before this call.
   */
  OperationTitleModelViewModelBuilder amount(@Nullable String amount);

  /**
   * A null callback is allowed by the annotation.
   */
  OperationTitleModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
