/*
 * Declares the chained setters that configure a header list item for an Epoxy controller: its
 * category name text, its model id, its span size override, and listeners for bind, unbind and
 * visibility events. Every method returns the builder so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PreferredHeaderModelViewModelBuilder {
  /**
   * The four saleListCategoryName overloads set one text value from different sources: a string
   * resource, a formatted string resource, a literal char sequence, or a plural resource with a
   * quantity. In PreferredHeaderModelViewModel_, each call replaces whatever an earlier call
   * stored.
   */
  PreferredHeaderModelViewModelBuilder saleListCategoryName(@StringRes int saleListCategoryNameStringId);

  PreferredHeaderModelViewModelBuilder saleListCategoryName(@StringRes int saleListCategoryNameStringId, Object... saleListCategoryNameFormatArgs);

  PreferredHeaderModelViewModelBuilder saleListCategoryName(@Nullable CharSequence saleListCategoryName);

  PreferredHeaderModelViewModelBuilder saleListCategoryNameQuantityRes(@PluralsRes int saleListCategoryNameQuantityStringId, int quantity,
      Object... saleListCategoryNameQuantityFormatArgs);

  /**
   * The id overloads set the Epoxy model id from char sequences, longs or numbers; Epoxy expects
   * each model added to a controller to have one.
   */
  PreferredHeaderModelViewModelBuilder id(@Nullable CharSequence key);

  PreferredHeaderModelViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  PreferredHeaderModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  PreferredHeaderModelViewModelBuilder id(long id);

  PreferredHeaderModelViewModelBuilder id(long id1, long id2);

  PreferredHeaderModelViewModelBuilder id(@Nullable Number... ids);

  PreferredHeaderModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PreferredHeaderModelViewModelBuilder onBind(
      OnModelBoundListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> listener);

  PreferredHeaderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> listener);

  PreferredHeaderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> listener);

  PreferredHeaderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> listener);
}
