package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link TitleModelViewModel_}, which binds its attributes to a {@link TitleModelView}.
 */
public interface TitleModelViewModelBuilder {
    /**
     * Sets the title as text.
     *
     * @param title_CharSequence title text
     */
    TitleModelViewModelBuilder title(@Nullable CharSequence title_CharSequence);

    /**
     * Sets the horizontal padding as a dimension resource.
     *
     * @param paddingHorizontal dimension resource of the horizontal padding
     */
    TitleModelViewModelBuilder paddingHorizontal(
        @DimenRes @org.jetbrains.annotations.Nullable Integer paddingHorizontal);

    /**
     * Sets the title as a string resource.
     *
     * @param title_Int string resource of the title
     */
    TitleModelViewModelBuilder title(@StringRes int title_Int);

    /**
     * Register a listener that will be called when this model is bound to a view.
     */
    TitleModelViewModelBuilder onBind(OnModelBoundListener<TitleModelViewModel_, TitleModelView> onBind);

    /**
     * Register a listener that will be called when this model is unbound from a view.
     */
    TitleModelViewModelBuilder onUnbind(
        OnModelUnboundListener<TitleModelViewModel_, TitleModelView> onUnbind);

    /**
     * Set a listener that will be called when the visibility state of this model changes.
     */
    TitleModelViewModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<TitleModelViewModel_, TitleModelView> onVisibilityStateChanged);

    /**
     * Set a listener that will be called when the visible part of this model changes.
     */
    TitleModelViewModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<TitleModelViewModel_, TitleModelView> onVisibilityChanged);

    /**
     * Callback that can be used to override the span size of this model in a grid.
     */
    TitleModelViewModelBuilder spanSizeOverride(
        @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Each id overload stores a single long id in EpoxyModel and returns the builder for chaining.
     * Models added to one controller need distinct ids.
     */
    TitleModelViewModelBuilder id(@Nullable Number... ids);

    /**
     * A text key is hashed into a long, so two different keys can, rarely, end up with the same
     * id.
     */
    TitleModelViewModelBuilder id(@Nullable CharSequence key);

    TitleModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    TitleModelViewModelBuilder id(@Nullable CharSequence key1, long key2);

    TitleModelViewModelBuilder id(long id);

    /**
     * The two longs are combined into one id, so the pair as a whole must be distinct, not each
     * part.
     */
    TitleModelViewModelBuilder id(long id1, long id2);
}
