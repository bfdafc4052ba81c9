/*
 * Declares the chainable setters for the search screen's expand-button list model; every method
 * returns the builder so calls can be strung together, and GoSearchExpandButtonModelViewModel_
 * implements them all. The id overloads give the Epoxy model its identity from numbers or text,
 * and the remaining methods attach a click handler, bind and unbind callbacks, visibility
 * callbacks, and a grid span override.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unchecked", "MissingAndroidAnnotations"})
public interface GoSearchExpandButtonModelViewModelBuilder {

  // Epoxy matches models across rebuilds by this id, so the same button should get the same id
  // each time.
  GoSearchExpandButtonModelViewModelBuilder id(long id);

  GoSearchExpandButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  GoSearchExpandButtonModelViewModelBuilder id(long id1, long id2);

  GoSearchExpandButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long id2);

  // Builds one id from a leading key plus any number of further keys, for when a single value is
  // not unique on its own.
  GoSearchExpandButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, @androidx.annotation.Nullable CharSequence... id2);

  GoSearchExpandButtonModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  // Plain view click handler; pass null to leave the button without one.
  GoSearchExpandButtonModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  // Model-aware variant, whose listener also receives the model and its view; the model wraps it
  // into a plain click listener.
  GoSearchExpandButtonModelViewModelBuilder clickListener(@Nullable OnModelClickListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> clickListener);

  GoSearchExpandButtonModelViewModelBuilder onBind(OnModelBoundListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onBind);

  GoSearchExpandButtonModelViewModelBuilder onUnbind(OnModelUnboundListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onUnbind);

  // The visibility callbacks fire only when the list has visibility tracking attached.
  GoSearchExpandButtonModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onVisibilityStateChanged);

  GoSearchExpandButtonModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onVisibilityChanged);

  /**
   * @param spanSizeOverride Optional. Only used for layout manager types that support span sizes, such as GridLayoutManager.
   */
  GoSearchExpandButtonModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
