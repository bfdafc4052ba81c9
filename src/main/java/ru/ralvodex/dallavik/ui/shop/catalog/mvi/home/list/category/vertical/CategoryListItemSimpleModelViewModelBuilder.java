/*
 * Declares the chainable setters used to build a simple category row model: ids, name, click
 * listener, optional image, product count, span size, and lifecycle and visibility listeners.
 * Every method returns the builder itself, so calls can be strung together.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface CategoryListItemSimpleModelViewModelBuilder {
  /**
   * The id overloads let a row be keyed by a number, by text, by text plus a number, or by several
   * values combined.
   */
  CategoryListItemSimpleModelViewModelBuilder id(long id);

  CategoryListItemSimpleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  CategoryListItemSimpleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long secondaryKey);

  CategoryListItemSimpleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  CategoryListItemSimpleModelViewModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * name and clickListener are marked non-null.
   */
  CategoryListItemSimpleModelViewModelBuilder name(@NotNull String name);

  CategoryListItemSimpleModelViewModelBuilder clickListener(
      @NotNull KeyedClickListener clickListener);

  /**
   * image is the only value marked nullable, so null is allowed here.
   */
  CategoryListItemSimpleModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

  CategoryListItemSimpleModelViewModelBuilder productCount(int productCount);

  CategoryListItemSimpleModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CategoryListItemSimpleModelViewModelBuilder id(long id1, long id2);

  /**
   * The listener setters are typed to the simple model and view, so listeners written for other
   * row models do not fit.
   */
  CategoryListItemSimpleModelViewModelBuilder onBind(
      OnModelBoundListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> listener);

  CategoryListItemSimpleModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> listener);

  CategoryListItemSimpleModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> listener);

  CategoryListItemSimpleModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> listener);
}
