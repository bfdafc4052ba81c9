/*
 * Chainable setter contract for the promotion title row, whose model type is
 * PromotionTitleModelViewModel_. Besides the id overloads, lifecycle listeners and span override,
 * it sets an expanded flag, a title and a click listener, and every method returns the builder so
 * calls can be chained.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface PromotionTitleModelViewModelBuilder {
  PromotionTitleModelViewModelBuilder id(long id);

  PromotionTitleModelViewModelBuilder id(long key1, long key2);

  PromotionTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  PromotionTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keyN);

  PromotionTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  PromotionTitleModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * A plain boolean, so unlike title and the click listeners it has no null case.
   */
  PromotionTitleModelViewModelBuilder expanded(boolean expanded);

  PromotionTitleModelViewModelBuilder onBind(OnModelBoundListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener);

  PromotionTitleModelViewModelBuilder onUnbind(OnModelUnboundListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener);

  PromotionTitleModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener);

  PromotionTitleModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener);

  /**
   * One of two forms of the click setter: this one hands the callback the Epoxy model as well as
   * the view, while the next one takes a plain Android View.OnClickListener; both accept null.
   */
  PromotionTitleModelViewModelBuilder clickListener(@Nullable OnModelClickListener<PromotionTitleModelViewModel_, PromotionTitleModelView> clickListener);

  PromotionTitleModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The title may be null; the interface places no other limit on it.
   */
  PromotionTitleModelViewModelBuilder title(@Nullable String title);

  /**
   * Accepts null, like the span-size override of the other promotion builders.
   */
  PromotionTitleModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
