package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link ProductItemPlaceholderModelView} models.
 */
public interface ProductItemPlaceholderModelViewBuilder {

  /**
   * Add an id for this model.
   * <p>
   * Each model must have a unique id within its controller.
   */
  ProductItemPlaceholderModelViewBuilder id(long id);

  /**
   * Id to use for a model only if that model doesn't have one explicitly set.
   */
  ProductItemPlaceholderModelViewBuilder id(long id, long fallbackId);

  /**
   * Add an id for this model.
   * <p>
   * Each model must have a unique id within its controller.
   */
  ProductItemPlaceholderModelViewBuilder id(@Nullable CharSequence key);

  /**
   * Id to use for a model only if that model doesn't have one explicitly set.
   */
  ProductItemPlaceholderModelViewBuilder id(@Nullable CharSequence key, long fallbackId);

  /**
   * Add an id for this model.
   * <p>
   * Each model must have a unique id within its controller.
   */
  ProductItemPlaceholderModelViewBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  /**
   * Add an id for this model.
   * <p>
   * Each model must have a unique id within its controller.
   */
  ProductItemPlaceholderModelViewBuilder id(@Nullable Number... keys);

  /**
   * Sets the layout resource this model inflates, replacing the one the model would otherwise use.
   */
  ProductItemPlaceholderModelViewBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener runs after each bind with the model, its holder and the adapter position. Setting
   * it counts as a change to the model.
   */
  ProductItemPlaceholderModelViewBuilder onBind(
      OnModelBoundListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener
  );

  /**
   * The listener runs after the base unbind has finished with the holder.
   */
  ProductItemPlaceholderModelViewBuilder onUnbind(
      OnModelUnboundListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener
  );

  /**
   * Visibility listeners run before the model's own visibility handling.
   */
  ProductItemPlaceholderModelViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener
  );

  ProductItemPlaceholderModelViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener
  );

  /**
   * Sets a callback that decides how many grid spans this model takes up.
   */
  ProductItemPlaceholderModelViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
