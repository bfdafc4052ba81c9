/*
 * Declares the setters for an info placeholder row model: the ids, the four lifecycle listeners
 * and a span size override, each returning the builder so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * InfoPlaceholderModelViewModel_ implements this, and its overrides return that class, so a chain
 * keeps its full type.
 */
public interface InfoPlaceholderModelViewModelBuilder {
  InfoPlaceholderModelViewModelBuilder id(long id);

  InfoPlaceholderModelViewModelBuilder id(@Nullable CharSequence id);

  InfoPlaceholderModelViewModelBuilder id(long id1, long id2);

  /**
   * Makes one id from a first key and any number of further keys.
   */
  InfoPlaceholderModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  InfoPlaceholderModelViewModelBuilder id(@Nullable CharSequence key1, long id2);

  InfoPlaceholderModelViewModelBuilder id(@Nullable Number... ids);

  InfoPlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener
  );

  InfoPlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener
  );

  InfoPlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener
  );

  InfoPlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener
  );

  /**
   * The callback may be null; it can change how many grid spans the row takes.
   */
  InfoPlaceholderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
  );
}
