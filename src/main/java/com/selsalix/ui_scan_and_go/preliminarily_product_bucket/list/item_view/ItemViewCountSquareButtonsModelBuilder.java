package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setup for the ItemViewCountSquareButtons model. Each call returns the builder, so the
 * calls can be combined in one expression.
 */
public interface ItemViewCountSquareButtonsModelBuilder {
  /**
   * @param _epoxyIdHashCodeInputs Optional inputs to hash for a unique id. This can be used if a model is constructed
   * dynamically rather than manually in a layout. For example, using a parameter in an object
   * constructor. This is not needed if using declarative layout models, and if provided may have a
   * compile warning badge shown.
   */
  ItemViewCountSquareButtonsModelBuilder id(@Nullable Number... _epoxyIdHashCodeInputs);

  /**
   * @param id The model id, which can be unique for this model.
   */
  ItemViewCountSquareButtonsModelBuilder id(long id);

  /**
   * @param id1 The model id, which can be unique for this model.
   * @param id2 Optional second id used in the case of collisions from the first.
   */
  ItemViewCountSquareButtonsModelBuilder id(long id1, long id2);

  /**
   * @param key The key for the model's id hash (see {@link com.airbnb.epoxy.IdUtils}). If two ids
   * have the same key, they will conflict regardless of what ids {code _epoxyIdHashCodeInputs} has.
   * @param _epoxyIdHashCodeInputs Optional inputs to hash for a unique id. This can be used if a model is constructed
   * dynamically rather than manually in a layout. For example, using a parameter in an object
   * constructor. This is not needed if using declarative layout models, and if provided may have a
   * compile warning badge shown.
   */
  ItemViewCountSquareButtonsModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... _epoxyIdHashCodeInputs);

  /**
   * @param key The key for the model's id hash (see {@link com.airbnb.epoxy.IdUtils}). If two ids
   * have the same key, they will conflict regardless of what id is.
   * @param id The model id, which can be unique for this model.
   */
  ItemViewCountSquareButtonsModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * @param key The key for the model's id hash (see {@link com.airbnb.epoxy.IdUtils}). If two ids
   * have the same key, they will conflict regardless of what ids {code _epoxyIdHashCodeInputs} has.
   */
  ItemViewCountSquareButtonsModelBuilder id(@Nullable CharSequence key);

  /**
   * Nullable. Leaving it unset passes null on to the model.
   */
  ItemViewCountSquareButtonsModelBuilder text(@org.jetbrains.annotations.Nullable String text);

  /**
   * The counter callback for the buttons. Nullable like the text.
   */
  ItemViewCountSquareButtonsModelBuilder listener(
      @org.jetbrains.annotations.Nullable CounterListener listener);

  /**
   * The four callbacks below receive the concrete model and view types. Each one replaces any
   * callback set earlier.
   */
  ItemViewCountSquareButtonsModelBuilder onBind(
      OnModelBoundListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener);

  ItemViewCountSquareButtonsModelBuilder onUnbind(
      OnModelUnboundListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener);

  ItemViewCountSquareButtonsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener);

  ItemViewCountSquareButtonsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener);

  /**
   * @param spanSizeCallback Sets a custom span size for this model. See {@link EpoxyModel#getSpanSize(int, int, int)}.
   */
  ItemViewCountSquareButtonsModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
