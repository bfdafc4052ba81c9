/*
 * Declares the chainable setter API for the rating-details banner list model: identity, title,
 * description, lifecycle and visibility listeners, a click listener and a span-size callback.
 * Every method returns the builder, so calls can be strung together before the model is added to a
 * list. Text can be given as a string resource, a resource with format arguments, a plural
 * resource with a quantity, or a ready CharSequence.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ProductRatingDetailsBannerModelViewModelBuilder {

  /**
   * The id overloads accept longs, char sequences or numbers in several combinations; any one of
   * them sets the model's identity.
   */
  ProductRatingDetailsBannerModelViewModelBuilder id(long id);

  ProductRatingDetailsBannerModelViewModelBuilder id(long id, long id2);

  ProductRatingDetailsBannerModelViewModelBuilder id(@Nullable CharSequence id);

  ProductRatingDetailsBannerModelViewModelBuilder id(@Nullable CharSequence id, long id2);

  ProductRatingDetailsBannerModelViewModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... ids);

  ProductRatingDetailsBannerModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * The four title overloads are alternatives, and each one replaces the stored title; a resource
   * id is resolved to text only once a Context is available.
   */
  ProductRatingDetailsBannerModelViewModelBuilder title(@StringRes int title);

  ProductRatingDetailsBannerModelViewModelBuilder title(@StringRes int title, Object... formatArgs);

  ProductRatingDetailsBannerModelViewModelBuilder title(@Nullable CharSequence title);

  /**
   * quantity picks the plural form from pluralRes, and formatArgs fill its placeholders, for
   * example quantity 3 with argument 3.
   */
  ProductRatingDetailsBannerModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs);

  /**
   * Description has the same four input forms as title and is stored separately from it.
   */
  ProductRatingDetailsBannerModelViewModelBuilder description(@StringRes int description);

  ProductRatingDetailsBannerModelViewModelBuilder description(@StringRes int description,
      Object... formatArgs);

  ProductRatingDetailsBannerModelViewModelBuilder description(@Nullable CharSequence description);

  ProductRatingDetailsBannerModelViewModelBuilder descriptionQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs);

  /**
   * The bind, unbind and visibility listeners receive the concrete model type and the banner view,
   * so callbacks can read both without casting.
   */
  ProductRatingDetailsBannerModelViewModelBuilder onBind(OnModelBoundListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener);

  ProductRatingDetailsBannerModelViewModelBuilder onUnbind(OnModelUnboundListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener);

  ProductRatingDetailsBannerModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener);

  ProductRatingDetailsBannerModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener);

  /**
   * Two click overloads: one takes a model-aware listener that also gets the model and view, the
   * other a plain View.OnClickListener; both accept null to remove the listener.
   */
  ProductRatingDetailsBannerModelViewModelBuilder itemClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> clickListener);

  ProductRatingDetailsBannerModelViewModelBuilder itemClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

  /**
   * A null callback clears any span-size override.
   */
  ProductRatingDetailsBannerModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
