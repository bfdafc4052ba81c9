package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated interface from {@link ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionPlaceholderModelView}.
 */
public interface PromotionPlaceholderModelViewBuilder {
  /**
   * @param id Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionPlaceholderModelViewBuilder id(long id);

  /**
   * @param id1 First part of a stable and unique id for this model
   * @param id2 Second part of a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionPlaceholderModelViewBuilder id(long id1, long id2);

  /**
   * @param key Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionPlaceholderModelViewBuilder id(@Nullable CharSequence key);

  /**
   * @param key Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionPlaceholderModelViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * @param key Set a stable and unique id for this model
   * @param id Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionPlaceholderModelViewBuilder id(@Nullable CharSequence key,
      long id);

  /**
   * @param ids Set a stable and unique id for this model
   * @return this to chain more calls on the builder.
   */
  PromotionPlaceholderModelViewBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * @param layoutRes The layout resource to use for this model.
   * @return this to chain more calls on the builder.
   */
  PromotionPlaceholderModelViewBuilder layout(@LayoutRes int layoutRes);

  /**
   * Bind listeners here receive the model and its Holder, not a view. The placeholder is bound
   * through a holder type.
   */
  PromotionPlaceholderModelViewBuilder onBind(OnModelBoundListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener);

  /**
   * The unbound listener is called with the same Holder type the bind listener receives.
   */
  PromotionPlaceholderModelViewBuilder onUnbind(OnModelUnboundListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener);

  /**
   * Visibility-state callbacks are typed on the model and its Holder.
   */
  PromotionPlaceholderModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener);

  /**
   * Visibility-change callbacks receive the Holder. Unlike the header and carousel builders, this
   * builder also declares layout(), so the placeholder can take a layout resource.
   */
  PromotionPlaceholderModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener);

  /**
   * @param spanSizeCallback Returns the span for this model, given the total number of spans in the
   * grid.
   */
  PromotionPlaceholderModelViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
