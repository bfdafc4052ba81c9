/*
 * Lists the chainable calls for setting up a shimmer placeholder tile in an Epoxy list: the id
 * overloads, the bind, unbind and visibility listeners, and a span size override. Each call
 * returns the builder so calls can be chained. StoryPreviewShimmerModelViewModel_ implements it
 * and adds no attributes beyond these.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface StoryPreviewShimmerModelViewModelBuilder {
    StoryPreviewShimmerModelViewModelBuilder id(long id);

    StoryPreviewShimmerModelViewModelBuilder id(long id1, long id2);

    StoryPreviewShimmerModelViewModelBuilder id(@Nullable CharSequence key);

    StoryPreviewShimmerModelViewModelBuilder id(@Nullable Number... arr);

    StoryPreviewShimmerModelViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

    /**
     * Combines one key with further keys into a single id, so the same keys in the same order give
     * the same id each time.
     */
    StoryPreviewShimmerModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... others);

    StoryPreviewShimmerModelViewModelBuilder onBind(
            OnModelBoundListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> listener);

    StoryPreviewShimmerModelViewModelBuilder onUnbind(
            OnModelUnboundListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> listener);

    StoryPreviewShimmerModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> listener);

    StoryPreviewShimmerModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> listener);

    /**
     * Lets the caller supply a callback for the span of this item in a grid.
     */
    StoryPreviewShimmerModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
