/*
 * Declares the chainable builder for a list-row model of RaltalixModelView; each method returns
 * the builder so that calls can be strung together. It covers ids, bind, unbind and visibility
 * callbacks, span size, and the row's data: the source, time and content text, an optional source
 * image, a width and a click listener.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RaltalixModelViewModelBuilder {

  /**
   * The id overloads build an id from longs, character sequences or a mix of both, or from a list
   * of numbers.
   */
  RaltalixModelViewModelBuilder id(long id);

  RaltalixModelViewModelBuilder id(long id1, long id2);

  RaltalixModelViewModelBuilder id(@Nullable CharSequence id);

  RaltalixModelViewModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... otherIds);

  RaltalixModelViewModelBuilder id(@Nullable CharSequence id, long id2);

  RaltalixModelViewModelBuilder id(@Nullable Number... ids);

  RaltalixModelViewModelBuilder onBind(
      OnModelBoundListener<RaltalixModelViewModel_, RaltalixModelView> callback);

  RaltalixModelViewModelBuilder onUnbind(
      OnModelUnboundListener<RaltalixModelViewModel_, RaltalixModelView> callback);

  RaltalixModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RaltalixModelViewModel_, RaltalixModelView> callback);

  RaltalixModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RaltalixModelViewModel_, RaltalixModelView> callback);

  RaltalixModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * source, time and content take non-null strings, while sourceImg below accepts null.
   */
  RaltalixModelViewModelBuilder source(@NotNull String source);

  RaltalixModelViewModelBuilder time(@NotNull String time);

  RaltalixModelViewModelBuilder content(@NotNull String content);

  RaltalixModelViewModelBuilder sourceImg(@Nullable String sourceImg);

  RaltalixModelViewModelBuilder width(int width);

  /**
   * Takes either a model-aware listener, which is also given the model, or a plain
   * View.OnClickListener; null is accepted by both.
   */
  RaltalixModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<RaltalixModelViewModel_, RaltalixModelView> clickListener);

  RaltalixModelViewModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);
}
