/*
 * Lists the chained setters for configuring an InfoModelViewModel_: three optional text values, a
 * click listener in two forms, id overloads, lifecycle listeners and a span-size override.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface InfoModelViewModelBuilder {
  /**
   * All three text values are marked nullable, so the declaration allows leaving one unset or
   * passing null.
   */
  InfoModelViewModelBuilder minPriceValue(@Nullable String minPriceValue);

  InfoModelViewModelBuilder massValue(@Nullable String massValue);

  InfoModelViewModelBuilder timeValue(@Nullable String timeValue);

  /**
   * A plain view click listener, called with only the clicked View.
   */
  InfoModelViewModelBuilder clickListener(@Nullable View.OnClickListener listener);

  /**
   * Model-aware form, in which OnModelClickListener also receives the InfoModelViewModel_ and its
   * InfoModelView along with the click.
   */
  InfoModelViewModelBuilder clickListener(
      @Nullable
      OnModelClickListener<InfoModelViewModel_, InfoModelView> listener);

  /**
   * Stable id overloads taking a number, two numbers or character sequences; each returns the
   * builder for chaining.
   */
  InfoModelViewModelBuilder id(long id);

  InfoModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  InfoModelViewModelBuilder id(long id1, long id2);

  InfoModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long id2);

  InfoModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1,
      @androidx.annotation.Nullable CharSequence... id2);

  InfoModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Lifecycle callbacks typed to InfoModelViewModel_ and InfoModelView.
   */
  InfoModelViewModelBuilder onBind(
      OnModelBoundListener<InfoModelViewModel_, InfoModelView> listener);

  InfoModelViewModelBuilder onUnbind(
      OnModelUnboundListener<InfoModelViewModel_, InfoModelView> listener);

  InfoModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoModelViewModel_, InfoModelView> listener);

  InfoModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoModelViewModel_, InfoModelView> listener);

  /**
   * @param spanSizeCallback A callback to determine the span size of the model.
   */
  InfoModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
