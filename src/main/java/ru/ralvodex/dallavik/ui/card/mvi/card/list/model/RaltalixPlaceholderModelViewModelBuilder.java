/*
 * Declares the chainable setters that RaltalixPlaceholderModelViewModel_ implements: the id
 * overloads, the bind, unbind and visibility callbacks, width, and the span override. Each returns
 * the builder so that calls can be chained.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RaltalixPlaceholderModelViewModelBuilder {
  /**
   * The id overloads key the row by a number, a pair of numbers, a char sequence, or a mix of
   * these.
   */
  RaltalixPlaceholderModelViewModelBuilder id(long id);

  RaltalixPlaceholderModelViewModelBuilder id(long id1, long id2);

  RaltalixPlaceholderModelViewModelBuilder id(@Nullable CharSequence key);

  RaltalixPlaceholderModelViewModelBuilder id(@Nullable CharSequence key, long id);

  RaltalixPlaceholderModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2Varargs);

  RaltalixPlaceholderModelViewModelBuilder id(@Nullable Number... ids);

  RaltalixPlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener);

  RaltalixPlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener);

  RaltalixPlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener);

  RaltalixPlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener);

  /**
   * The only property setter; the model stores the value and passes it to
   * RaltalixPlaceholderModelView.setWidth on bind.
   */
  RaltalixPlaceholderModelViewModelBuilder width(int width);

  RaltalixPlaceholderModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
