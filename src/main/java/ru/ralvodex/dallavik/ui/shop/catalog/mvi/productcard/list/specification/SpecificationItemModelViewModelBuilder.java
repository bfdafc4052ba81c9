/*
 * Declares the chained setup calls for one specification row in an Epoxy list: its title and
 * content text, the Epoxy id, bind, unbind and visibility listeners, and a span-size override.
 * Every method returns the builder so calls can be chained, and SpecificationItemModelViewModel_
 * implements it by returning itself.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.specification;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unchecked")
public interface SpecificationItemModelViewModelBuilder {

  /**
   * Title and content are both required: the model throws on a null argument, and it throws at
   * addTo if either was never set.
   */
  SpecificationItemModelViewModelBuilder title(@NotNull String title);

  SpecificationItemModelViewModelBuilder content(@NotNull String content);

  /**
   * Each id overload sets the one Epoxy model id, which identifies this row across list rebuilds.
   */
  SpecificationItemModelViewModelBuilder id(long id);

  SpecificationItemModelViewModelBuilder id(long id1, long id2);

  SpecificationItemModelViewModelBuilder id(@Nullable CharSequence key);

  SpecificationItemModelViewModelBuilder id(@Nullable CharSequence key, long id);

  SpecificationItemModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  SpecificationItemModelViewModelBuilder id(@Nullable Number... ids);

  SpecificationItemModelViewModelBuilder onBind(
      OnModelBoundListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener);

  SpecificationItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener);

  SpecificationItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener);

  SpecificationItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener);

  SpecificationItemModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
