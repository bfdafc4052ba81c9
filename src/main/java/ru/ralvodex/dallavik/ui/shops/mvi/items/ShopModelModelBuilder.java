package ru.ralvodex.dallavik.ui.shops.mvi.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link ShopModelModel_}
 */
public interface ShopModelModelBuilder {

  /**
   * Set an ID for this model.
   */
  ShopModelModelBuilder id(long id);

  /**
   * Set an ID for this model.
   */
  ShopModelModelBuilder id(long id1, long id2);

  /**
   * Set an ID for this model.
   */
  ShopModelModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  /**
   * Set an ID for this model.
   */
  ShopModelModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long id2);

  /**
   * Set an ID for this model.
   */
  ShopModelModelBuilder id(@androidx.annotation.Nullable CharSequence id1,
      @androidx.annotation.Nullable CharSequence... id2);

  /**
   * Set an ID for this model.
   */
  ShopModelModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * {@link EpoxyModel#spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback)}
   */
  ShopModelModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Required.
   */
  ShopModelModelBuilder name(@NotNull String name);

  /**
   * Required.
   */
  ShopModelModelBuilder workHours(@NotNull Pair<String, String> workHours);

  /**
   * Optional. It starts as null and is not checked when the model is added to a controller.
   */
  ShopModelModelBuilder address(@Nullable String address);

  /**
   * Optional. Null is allowed, and equality compares it with Float.equals.
   */
  ShopModelModelBuilder distance(@Nullable Float distance);

  /**
   * Defaults to false and is not required.
   */
  ShopModelModelBuilder chooseButtonVisibility(boolean chooseButtonVisibility);

  /**
   * Set a click listener or null to remove the current listener.
   */
  ShopModelModelBuilder clickListener(@Nullable OnModelClickListener<ShopModelModel_, ShopModel> clickListener);

  /**
   * Set a click listener or null to remove the current listener.
   */
  ShopModelModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Set a click listener or null to remove the current listener.
   */
  ShopModelModelBuilder chooseListener(@Nullable OnModelClickListener<ShopModelModel_, ShopModel> chooseListener);

  /**
   * Set a click listener or null to remove the current listener.
   */
  ShopModelModelBuilder chooseListener(@Nullable View.OnClickListener chooseListener);

  /**
   * These listener setters count as mutations. Only whether each listener is null affects model
   * equality, so replacing one listener with another does not make two models differ.
   */
  ShopModelModelBuilder onBind(OnModelBoundListener<ShopModelModel_, ShopModel> onModelBoundListener);

  ShopModelModelBuilder onUnbind(OnModelUnboundListener<ShopModelModel_, ShopModel> onModelUnboundListener);

  ShopModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShopModelModel_, ShopModel> onModelVisibilityStateChangedListener);

  ShopModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ShopModelModel_, ShopModel> onModelVisibilityChangedListener);
}
