/*
 * Declares the chainable setter contract for the simple category grid tile's model, with each call
 * returning the builder so settings can be strung together. Its methods match the promo tile's
 * builder one for one, with the listener types bound to the simple tile's model and view.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface CategoryGridItemSimpleModelViewModelBuilder {

/**
 * The id overloads let the model's identity come from one or two longs, a text key, a text key
 * with a long, several text keys, or a list of numbers.
 */
public CategoryGridItemSimpleModelViewModelBuilder id(long id);


public CategoryGridItemSimpleModelViewModelBuilder id(long id1, long id2);


public CategoryGridItemSimpleModelViewModelBuilder id(@Nullable CharSequence id);


public CategoryGridItemSimpleModelViewModelBuilder id(@Nullable CharSequence id,
      long id2);


public CategoryGridItemSimpleModelViewModelBuilder id(@Nullable CharSequence id,
      @Nullable CharSequence... ids);


public CategoryGridItemSimpleModelViewModelBuilder id(@Nullable Number... ids);


/**
 * Each listener is typed with the simple tile's model and view, so a promo tile listener cannot be
 * passed here.
 */
public CategoryGridItemSimpleModelViewModelBuilder onBind(
      OnModelBoundListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener);


public CategoryGridItemSimpleModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener);


public CategoryGridItemSimpleModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener);


public CategoryGridItemSimpleModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener);


/**
 * The span override is nullable and lets the caller decide how many grid columns the tile takes.
 */
public CategoryGridItemSimpleModelViewModelBuilder spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);


/**
 * Marked not-null, as is clickListener, unlike image, which is declared nullable.
 */
public CategoryGridItemSimpleModelViewModelBuilder name(@NotNull String string);


public CategoryGridItemSimpleModelViewModelBuilder clickListener(
      @NotNull KeyedClickListener clickListener);


/**
 * The image is the only content value that may be left null.
 */
public CategoryGridItemSimpleModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

}
