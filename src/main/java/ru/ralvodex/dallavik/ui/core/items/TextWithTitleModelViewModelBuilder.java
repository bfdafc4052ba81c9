/*
 * Declares the chainable setup for a TextWithTitleModelViewModel_ row: identity, a title, a value
 * text, the bind, unbind and visibility listeners, and span size. The title can be literal text, a
 * string resource, a string resource with format arguments, or a plurals resource picked by
 * quantity. Each call returns the builder so calls chain.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link TextWithTitleModelViewModel_}.
 */
public interface TextWithTitleModelViewModelBuilder {

    TextWithTitleModelViewModelBuilder id(@Nullable Number... ids);

    TextWithTitleModelViewModelBuilder id(long id);

    TextWithTitleModelViewModelBuilder id(long id1, long id2);

    TextWithTitleModelViewModelBuilder id(@Nullable CharSequence key);

    TextWithTitleModelViewModelBuilder id(@Nullable CharSequence key1, long id1);

    TextWithTitleModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    /**
     * The title overloads are alternative ways to supply the same title, while valueText only
     * accepts a CharSequence.
     */
    TextWithTitleModelViewModelBuilder titleText(@Nullable CharSequence title);

    TextWithTitleModelViewModelBuilder titleText(@StringRes int titleRes);

    TextWithTitleModelViewModelBuilder valueText(@org.jetbrains.annotations.Nullable CharSequence valueText);

    TextWithTitleModelViewModelBuilder titleText(@StringRes int titleRes, Object... formatArgs);

    /**
     * The parameter order matches Android's getQuantityString: quantity selects the plural form
     * and formatArgs fill its placeholders.
     */
    TextWithTitleModelViewModelBuilder titleTextQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The listener type parameters name TextWithTitleModelView directly, so callbacks receive the
     * view rather than a holder.
     */
    TextWithTitleModelViewModelBuilder onBind(
            OnModelBoundListener<TextWithTitleModelViewModel_, TextWithTitleModelView> onModelBoundListener);

    TextWithTitleModelViewModelBuilder onUnbind(
            OnModelUnboundListener<TextWithTitleModelViewModel_, TextWithTitleModelView> onModelUnboundListener);

    TextWithTitleModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TextWithTitleModelViewModel_, TextWithTitleModelView> onModelVisibilityStateChangedListener);

    TextWithTitleModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TextWithTitleModelViewModel_, TextWithTitleModelView> onModelVisibilityChangedListener);

    TextWithTitleModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
