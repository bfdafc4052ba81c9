/*
 * Declares the chainable setter contract for the full-width promo tile in the category grid. Every
 * method returns the builder, so the id, listener, span and content calls can be strung together
 * in any order before the model is added. The implementing model requires name and clickListener,
 * while image may stay null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface CategoryGridItemPromoModelViewModelBuilder {

/**
 * The six id overloads are alternative ways to give the model its stable identity: longs, text
 * keys or mixed key lists. The implementing class passes each one straight to the Epoxy base
 * model.
 */
public CategoryGridItemPromoModelViewModelBuilder id(long id);


public CategoryGridItemPromoModelViewModelBuilder id(long id1, long id2);


public CategoryGridItemPromoModelViewModelBuilder id(@Nullable CharSequence id);


public CategoryGridItemPromoModelViewModelBuilder id(@Nullable CharSequence id, long id2);


public CategoryGridItemPromoModelViewModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... ids);


public CategoryGridItemPromoModelViewModelBuilder id(@Nullable Number... ids);


public CategoryGridItemPromoModelViewModelBuilder onBind(
      OnModelBoundListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener);


public CategoryGridItemPromoModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener);


public CategoryGridItemPromoModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener);


public CategoryGridItemPromoModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener);


/**
 * The implementing model reports a span of the whole row, and this callback is handed to the base
 * model unchanged.
 */
public CategoryGridItemPromoModelViewModelBuilder spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);


/**
 * Required: passing null makes the implementing model throw IllegalArgumentException, and never
 * calling it makes adding the model to a controller fail.
 */
public CategoryGridItemPromoModelViewModelBuilder name(@NotNull String string);


public CategoryGridItemPromoModelViewModelBuilder clickListener(
      @NotNull KeyedClickListener clickListener);


/**
 * Optional and nullable; if it is never called, the image stays null.
 */
public CategoryGridItemPromoModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

}
