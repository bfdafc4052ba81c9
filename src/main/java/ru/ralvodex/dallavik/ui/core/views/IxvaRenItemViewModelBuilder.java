package ru.ralvodex.dallavik.ui.core.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Chainable setters for an address suggestion row. Each returns the builder so that calls can be
 * strung together. Only clickListener is required, and the other properties may stay unset.
 */
public interface IxvaRenItemViewModelBuilder {
  IxvaRenItemViewModelBuilder visibleCity(boolean visibleCity);

  IxvaRenItemViewModelBuilder city(@Nullable String city);

  IxvaRenItemViewModelBuilder addressLine1(@Nullable String addressLine1);

  /**
   * This is required. Passing null throws, and adding the model to a controller without it also
   * throws.
   */
  IxvaRenItemViewModelBuilder clickListener(@NotNull KeyedClickListener clickListener);

  /**
   * The id overloads set the identity Epoxy uses to match this row across model rebuilds.
   */
  IxvaRenItemViewModelBuilder id(long id);

  IxvaRenItemViewModelBuilder id(long id1, long id2);

  IxvaRenItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  IxvaRenItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  IxvaRenItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  IxvaRenItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  IxvaRenItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  IxvaRenItemViewModelBuilder onBind(
      OnModelBoundListener<IxvaRenItemViewModel_, IxvaRenItemView> onModelBoundListener);

  IxvaRenItemViewModelBuilder onUnbind(
      OnModelUnboundListener<IxvaRenItemViewModel_, IxvaRenItemView> onModelUnboundListener);

  IxvaRenItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IxvaRenItemViewModel_, IxvaRenItemView> onModelVisibilityStateChangedListener);

  IxvaRenItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<IxvaRenItemViewModel_, IxvaRenItemView> onModelVisibilityChangedListener);
}
