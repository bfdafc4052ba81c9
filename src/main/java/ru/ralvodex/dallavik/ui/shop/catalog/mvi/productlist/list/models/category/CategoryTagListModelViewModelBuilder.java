/*
 * Declares the chained setters used to configure a CategoryTagListModelViewModel_. They cover the
 * required list of child models, optional bind, unbind and visibility listeners, a span size
 * override, and several id overloads. Every method returns the builder so calls can be chained,
 * and the model class implements it with its own type as the return type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Builder for {@link CategoryTagListModelViewModel_}, a model showing a {@link CategoryTagListModelView}.
 */
public interface CategoryTagListModelViewModelBuilder {

  /**
   * Sets the models shown by the view.
   */
  CategoryTagListModelViewModelBuilder models(@NotNull List<? extends EpoxyModel<?>> models);

  /**
   * Registers a listener run after the model is bound to its view.
   */
  CategoryTagListModelViewModelBuilder onBind(
      OnModelBoundListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onModelBoundListener);

  /**
   * Registers a listener run when the model is unbound from its view.
   */
  CategoryTagListModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onModelUnboundListener);

  CategoryTagListModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onModelVisibilityStateChangedListener);

  CategoryTagListModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onModelVisibilityChangedListener);

  /**
   * A null callback is accepted here.
   */
  CategoryTagListModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads take numbers, character sequences, or a key combined with a long. Epoxy uses
   * the resulting id to match this model across controller rebuilds.
   */
  CategoryTagListModelViewModelBuilder id(@Nullable Number... ids);

  CategoryTagListModelViewModelBuilder id(
      @Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  CategoryTagListModelViewModelBuilder id(@Nullable CharSequence key);

  CategoryTagListModelViewModelBuilder id(long id);

  CategoryTagListModelViewModelBuilder id(long id1, long id2);

  CategoryTagListModelViewModelBuilder id(@Nullable CharSequence key, long id);
}
