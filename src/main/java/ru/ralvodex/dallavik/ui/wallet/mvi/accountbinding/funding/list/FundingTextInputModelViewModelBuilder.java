/*
 * Declares the fluent setters used to configure the text input row model: ids, lifecycle and
 * visibility listeners, the error flag, hint, content pair and text-change callback. Every method
 * returns the builder so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FundingTextInputModelViewModelBuilder {
  /**
   * The id overloads all set the model's Epoxy id, from numbers, character keys or a mix of both.
   */
  FundingTextInputModelViewModelBuilder id(long id);

  FundingTextInputModelViewModelBuilder id(long id1, long id2);

  FundingTextInputModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  FundingTextInputModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  FundingTextInputModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  FundingTextInputModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  FundingTextInputModelViewModelBuilder onBind(
      OnModelBoundListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener);

  FundingTextInputModelViewModelBuilder onUnbind(
      OnModelUnboundListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener);

  FundingTextInputModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener);

  FundingTextInputModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener);

  FundingTextInputModelViewModelBuilder isError(boolean isError);

  FundingTextInputModelViewModelBuilder hint(@Nullable CharSequence hint);

  /**
   * The implementing model requires content: it rejects null and makes addTo fail if this was
   * never called.
   */
  FundingTextInputModelViewModelBuilder content(@NotNull Pair<String, String> content);

  /**
   * The callback receives a String and may be null to detach it.
   */
  FundingTextInputModelViewModelBuilder afterTextChangedListener(
      @Nullable Function1<? super String, Unit> listener);

  FundingTextInputModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
