package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease using {@code UnavailableProductView} in a model chain.
 */
public interface UnavailableProductViewBuilder {

  /**
   * @param layouts Layout resource for this model that will be used when building the view
   */
  UnavailableProductViewBuilder layout(@LayoutRes int layouts);

  /**
   * Set the model id.
   */
  UnavailableProductViewBuilder id(long id);

  /**
   * Set the model id.
   */
  UnavailableProductViewBuilder id(long id1, long id2);

  /**
   * Set the model id using a CharSequence (such as a String).
   */
  UnavailableProductViewBuilder id(@Nullable CharSequence key);

  /**
   * Set the model id using a CharSequence (such as a String).
   */
  UnavailableProductViewBuilder id(@Nullable CharSequence key, long id2);

  /**
   * Set the model id using several CharSequences (such as Strings).
   */
  UnavailableProductViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Set the model id using a list of Numbers.
   */
  UnavailableProductViewBuilder id(@Nullable Number... ids);

  /**
   * All four text setters accept null. Each returns the builder so calls can be chained. On
   * UnavailableProductView_ each setter marks the model as mutated, so it must run before the
   * model is added to a controller.
   */
  UnavailableProductViewBuilder name(@org.jetbrains.annotations.Nullable String name);

  UnavailableProductViewBuilder price(@org.jetbrains.annotations.Nullable String price);

  UnavailableProductViewBuilder image(@org.jetbrains.annotations.Nullable String image);

  /**
   * Subtotal is held as display text, not as a number.
   */
  UnavailableProductViewBuilder subtotal(@org.jetbrains.annotations.Nullable String subtotal);

  /**
   * A listener that will be called when the attributes of this model are bound to the view held by the given {@code holder}.
   */
  UnavailableProductViewBuilder onBind(OnModelBoundListener<UnavailableProductView_, UnavailableProductView.Holder> listener);

  /**
   * A listener that will be called when the view that was bound to this model is unbound.
   */
  UnavailableProductViewBuilder onUnbind(OnModelUnboundListener<UnavailableProductView_, UnavailableProductView.Holder> listener);

  /**
   * A null callback is accepted.
   */
  UnavailableProductViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * A listener that will be called when the visibility of the model's view changes.
   */
  UnavailableProductViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UnavailableProductView_, UnavailableProductView.Holder> listener);

  /**
   * A listener that will be called when the visibility state of the model's view changes.
   */
  UnavailableProductViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UnavailableProductView_, UnavailableProductView.Holder> listener);
}
