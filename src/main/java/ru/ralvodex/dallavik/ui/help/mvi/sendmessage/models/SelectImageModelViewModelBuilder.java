package ru.ralvodex.dallavik.ui.help.mvi.sendmessage.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Builder interface for [SelectImageModelViewModel_].
 */
public interface SelectImageModelViewModelBuilder {
  /**
   * @param model The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder model(@NotNull String model);

  /**
   * @param filePath The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder filePath(@NotNull String filePath);

  /**
   * @param isLoading The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder isLoading(boolean isLoading);

  /**
   * @param itemClickListener The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder itemClickListener(
      @org.jetbrains.annotations.Nullable KeyedClickListener itemClickListener);

  /**
   * Sets the id from one number. Every id overload returns this builder, so calls can be chained
   * in any order with the attribute setters.
   */
  SelectImageModelViewModelBuilder id(long id);

  /**
   * Builds one id from two numbers, for items keyed by a pair of values rather than a single one.
   */
  SelectImageModelViewModelBuilder id(long id1, long id2);

  /**
   * Builds the id from text. The key is marked nullable, so a null key is accepted here.
   */
  SelectImageModelViewModelBuilder id(@Nullable CharSequence key);

  /**
   * Builds one id from text plus a number, for example a name combined with a position.
   */
  SelectImageModelViewModelBuilder id(@Nullable CharSequence key1, long key2);

  /**
   * Builds one id from a first key and any number of further text keys. Any of these keys may be
   * null.
   */
  SelectImageModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  /**
   * Builds one id from any number of numeric keys. The keys may be null.
   */
  SelectImageModelViewModelBuilder id(@Nullable Number... keys);

  /**
   * @param listener Called with the view once it is bound.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder onBind(
      OnModelBoundListener<SelectImageModelViewModel_, SelectImageModelView> listener);

  /**
   * @param listener Called with the view once it is unbound.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SelectImageModelViewModel_, SelectImageModelView> listener);

  /**
   * @param spanCallback A callback to determine the span size of this model for a given position of
   *                     an item.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder spanSizeOverride(@Nullable
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanCallback);

  /**
   * @param listener Called when the visibility state of the model's view changes.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectImageModelViewModel_, SelectImageModelView> listener);

  /**
   * @param listener Called when the visible amount of the model's view changes, with both the
   *                 pixels and percent visible.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  SelectImageModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectImageModelViewModel_, SelectImageModelView> listener);
}
