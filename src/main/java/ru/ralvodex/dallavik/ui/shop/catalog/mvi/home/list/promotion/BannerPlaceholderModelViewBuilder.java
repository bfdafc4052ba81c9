/*
 * Lists the chainable setters for a banner placeholder model. These are ids in several forms, a
 * layout resource, listeners for bind, unbind and visibility events, and a span size override.
 * Each method returns the builder, and the listener types tie it to BannerPlaceholderModelView_
 * and its Holder.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link BannerPlaceholderModelView_} instances.
 */
public interface BannerPlaceholderModelViewBuilder {
    /**
     * Single numeric id; the other overloads build the id from several numbers or from text keys.
     */
    BannerPlaceholderModelViewBuilder id(long id);

    /**
     * Any number of Number values, each of which may be null.
     */
    BannerPlaceholderModelViewBuilder id(@androidx.annotation.Nullable Number... ids);

    BannerPlaceholderModelViewBuilder id(long id1, long id2);

    /**
     * Text key, nullable; the overloads below combine keys, or a key and a number.
     */
    BannerPlaceholderModelViewBuilder id(@androidx.annotation.Nullable CharSequence key);

    BannerPlaceholderModelViewBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys);

    BannerPlaceholderModelViewBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Chooses the layout resource that the model's view is made from.
     */
    BannerPlaceholderModelViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    /**
     * Listeners receive the concrete model and its Holder, not a plain view.
     */
    BannerPlaceholderModelViewBuilder onBind(
            OnModelBoundListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> listener);

    BannerPlaceholderModelViewBuilder onUnbind(
            OnModelUnboundListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> listener);

    BannerPlaceholderModelViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> listener);

    BannerPlaceholderModelViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> listener);

    /**
     * Nullable callback that can replace the span size the model reports.
     */
    BannerPlaceholderModelViewBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
