/*
 * Declares the chainable setup calls for a categories model: the usual id overloads and bind,
 * unbind and visibility callbacks, plus a categories value and a change-category listener. Every
 * method returns the builder so that calls chain.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen;

public interface CategoriesModelViewModelBuilder {
  /**
   * As in the catalog builder, the id overloads differ only in how the key is given.
   */
  CategoriesModelViewModelBuilder id(long id);

  CategoriesModelViewModelBuilder id(long id1, long id2);

  CategoriesModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  CategoriesModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys);

  CategoriesModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  CategoriesModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The categories argument is marked NotNull and takes a SaleListScreen.CategoryDialog value.
   */
  CategoriesModelViewModelBuilder categories(@NotNull SaleListScreen.CategoryDialog categories);

  /**
   * The listener is a nullable Kotlin function type that takes an Integer and returns Unit, so
   * Kotlin callers can pass a lambda.
   */
  CategoriesModelViewModelBuilder changeCategoryClickListener(
      @Nullable Function1<? super Integer, Unit> changeCategoryClickListener);

  CategoriesModelViewModelBuilder onBind(
      OnModelBoundListener<CategoriesModelViewModel_, CategoriesModelView> listener);

  CategoriesModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CategoriesModelViewModel_, CategoriesModelView> listener);

  CategoriesModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoriesModelViewModel_, CategoriesModelView> listener);

  CategoriesModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoriesModelViewModel_, CategoriesModelView> listener);

  CategoriesModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
