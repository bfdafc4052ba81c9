/*
 * Lists the chained setters used to configure an OrderRepeatModelViewModel_ before it is added to
 * a list: id overloads, a span override, four lifecycle listeners and three view properties. Each
 * returns the builder type, and the implementing model returns itself, so calls can be chained in
 * one expression.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Builder interface for {@link OrderRepeatModelViewModel_}.
 */
public interface OrderRepeatModelViewModelBuilder {
  /**
   * The id overloads give the row its identity for diffing; the two-key, CharSequence and varargs
   * forms let several keys be combined instead of one number.
   */
  OrderRepeatModelViewModelBuilder id(long id);

  OrderRepeatModelViewModelBuilder id(long id1, long id2);

  OrderRepeatModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderRepeatModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  OrderRepeatModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2);

  OrderRepeatModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  OrderRepeatModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * In the implementing model only whether each lifecycle listener is set affects equality, so
   * passing a new listener instance does not by itself mark the row changed.
   */
  OrderRepeatModelViewModelBuilder onBind(
      OnModelBoundListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener);

  OrderRepeatModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener);

  OrderRepeatModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener);

  OrderRepeatModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener);

  /**
   * These three values reach the view at bind through setShowProgress, setButtonEnabled and
   * setButtonClickListener.
   */
  OrderRepeatModelViewModelBuilder showProgress(boolean showProgress);

  OrderRepeatModelViewModelBuilder buttonEnabled(boolean buttonEnabled);

  OrderRepeatModelViewModelBuilder buttonClickListener(
      @Nullable KeyedClickListener buttonClickListener);
}
