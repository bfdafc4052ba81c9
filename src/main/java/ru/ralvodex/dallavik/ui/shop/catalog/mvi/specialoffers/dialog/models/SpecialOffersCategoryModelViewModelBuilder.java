/*
 * Declares chainable setters for a SpecialOffersCategoryModelView list model, each returning the
 * builder itself. Besides identity, span size and lifecycle listeners, a caller sets a checked
 * flag, a keyed checked-change listener, the item text and a quantity. The listener types are tied
 * to SpecialOffersCategoryModelViewModel_ and its view, so callbacks receive those concrete types.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener;

/**
 * A Builder for a {@link SpecialOffersCategoryModelView}.
 */
public interface SpecialOffersCategoryModelViewModelBuilder {

  /**
   * The six id overloads give the model an identity from longs, strings or numbers; keys may be
   * null where marked.
   */
  SpecialOffersCategoryModelViewModelBuilder id(long id);

  SpecialOffersCategoryModelViewModelBuilder id(long id1, long id2);

  SpecialOffersCategoryModelViewModelBuilder id(@Nullable CharSequence key);

  SpecialOffersCategoryModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys);

  SpecialOffersCategoryModelViewModelBuilder id(@Nullable CharSequence key, long id);

  SpecialOffersCategoryModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * checked and itemQuantity take primitives, so they cannot be null.
   */
  SpecialOffersCategoryModelViewModelBuilder checked(boolean checked);

  /**
   * The listener is nullable, while itemText below is marked NotNull and needs a non-null string.
   */
  SpecialOffersCategoryModelViewModelBuilder itemCheckedChangeListener(
      @org.jetbrains.annotations.Nullable KeyedCheckedChangeListener itemCheckedChangeListener);

  SpecialOffersCategoryModelViewModelBuilder itemText(@NotNull String itemText);

  SpecialOffersCategoryModelViewModelBuilder itemQuantity(int itemQuantity);

  SpecialOffersCategoryModelViewModelBuilder onBind(
      OnModelBoundListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> listener);

  SpecialOffersCategoryModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> listener);

  SpecialOffersCategoryModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> listener);

  SpecialOffersCategoryModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> listener);

  /**
   * The span override callback is nullable.
   */
  SpecialOffersCategoryModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
