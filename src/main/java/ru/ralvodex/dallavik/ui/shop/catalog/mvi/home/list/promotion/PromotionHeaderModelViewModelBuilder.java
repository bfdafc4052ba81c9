package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Generated interface from {@link ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionHeaderModelView}.
 */
public interface PromotionHeaderModelViewModelBuilder {
  /**
   * @param id Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder id(long id);

  /**
   * @param id1 First part of a stable and unique id for this model
   * @param id2 Second part of a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder id(long id1, long id2);

  /**
   * @param key Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder id(@Nullable CharSequence key);

  /**
   * @param key Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * @param key Set a stable and unique id for this model
   * @param id Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder id(@Nullable CharSequence key,
      long id);

  /**
   * @param ids Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * @param showAllClickListener Model will be refreshed if the listener changes between null and
   * non-null.
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder showAllClickListener(
      @org.jetbrains.annotations.Nullable KeyedClickListener showAllClickListener);

  /**
   * @param label The header label text
   * @return this to chain more calls on the builder.
   */
  PromotionHeaderModelViewModelBuilder label(@NotNull String label);

  /**
   * @param spanSizeCallback Returns the span for this model, given the total number of spans in the
   * grid.
   */
  PromotionHeaderModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The bound listener runs after bind, with the model, view and position. The implementing model
   * compares listeners only by null versus non-null.
   */
  PromotionHeaderModelViewModelBuilder onBind(OnModelBoundListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener);

  /**
   * The unbound listener runs after the base unbind. The view passed to it has not yet been
   * cleared.
   */
  PromotionHeaderModelViewModelBuilder onUnbind(OnModelUnboundListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener);

  /**
   * The visibility-state listener is invoked before the base class handles the same state change.
   */
  PromotionHeaderModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener);

  /**
   * Receives percentages and pixel sizes of the visible area. Only its presence affects model
   * equality.
   */
  PromotionHeaderModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener);
}
