package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Generated file. Do not modify! 
 */
public interface OrderProductsHeaderModelViewModelBuilder {
  /**
   * Every method returns the builder so calls can be chained. Models added to one controller need
   * distinct ids for diffing.
   */
  OrderProductsHeaderModelViewModelBuilder id(long id);

  OrderProductsHeaderModelViewModelBuilder id(long id1, long id2);

  OrderProductsHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderProductsHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  /**
   * The id is derived from all the given keys together.
   */
  OrderProductsHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  OrderProductsHeaderModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  OrderProductsHeaderModelViewModelBuilder expanded(boolean expanded);

  /**
   * Null is accepted here.
   */
  OrderProductsHeaderModelViewModelBuilder clickListener(@Nullable KeyedClickListener clickListener);

  /**
   * Any int is accepted, including zero and negatives. No range check is declared.
   */
  OrderProductsHeaderModelViewModelBuilder count(int count);

  /**
   * Add a callback to listen for when the model is bound to a view.
   */
  OrderProductsHeaderModelViewModelBuilder onBind(
      OnModelBoundListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener);

  /**
   * Add a callback to listen for when the model is unbound from a view.
   */
  OrderProductsHeaderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener);

  /**
   * Add a callback to listen for changes for when model visibility changes.
   */
  OrderProductsHeaderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener);

  /**
   * Add a callback to listen for changes for when model visibility state changes.
   */
  OrderProductsHeaderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener);

  /**
   * Override the size of this model's span.
   * @param spanSizeCallback
   * Callback that will be used to compute the number of spans that this
   * model uses.
   */
  OrderProductsHeaderModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
