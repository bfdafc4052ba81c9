/*
 * Declares the chained setters used to configure a CategoryTagModelViewModel_. They cover a
 * required name, an optional KeyedClickListener, bind, unbind and visibility listeners, a span
 * size override, and several id overloads. Each method returns the builder so calls can be
 * chained.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Builder for {@link CategoryTagModelViewModel_}, a model showing a {@link CategoryTagModelView}.
 */
public interface CategoryTagModelViewModelBuilder {

  CategoryTagModelViewModelBuilder name(@NotNull String name);

  /**
   * The keyed listener is marked nullable, so it may be left unset or cleared with null.
   */
  CategoryTagModelViewModelBuilder keyedListener(
      @org.jetbrains.annotations.Nullable KeyedClickListener listener);

  /**
   * Registers a listener run after the model is bound to its view.
   */
  CategoryTagModelViewModelBuilder onBind(
      OnModelBoundListener<CategoryTagModelViewModel_, CategoryTagModelView> onModelBoundListener);

  /**
   * Registers a listener run when the model is unbound from its view.
   */
  CategoryTagModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CategoryTagModelViewModel_, CategoryTagModelView> onModelUnboundListener);

  CategoryTagModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryTagModelViewModel_, CategoryTagModelView> onModelVisibilityStateChangedListener);

  CategoryTagModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryTagModelViewModel_, CategoryTagModelView> onModelVisibilityChangedListener);

  /**
   * A null span size callback is accepted here.
   */
  CategoryTagModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads take numbers, character sequences, or a key combined with a long. Epoxy uses
   * the resulting id to tell this model apart from its siblings.
   */
  CategoryTagModelViewModelBuilder id(@Nullable Number... ids);

  CategoryTagModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  CategoryTagModelViewModelBuilder id(@Nullable CharSequence key);

  CategoryTagModelViewModelBuilder id(long id);

  CategoryTagModelViewModelBuilder id(long id1, long id2);

  CategoryTagModelViewModelBuilder id(@Nullable CharSequence key, long id);
}
