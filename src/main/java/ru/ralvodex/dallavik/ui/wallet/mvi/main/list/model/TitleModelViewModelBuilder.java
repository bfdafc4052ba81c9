/*
 * Declares the chainable setters for a list row that shows one title in a TitleModelView. The
 * setters cover identity, bind and visibility callbacks, span override and the title.
 * TitleModelViewModel_ implements each one by returning itself.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TitleModelViewModelBuilder {
    /**
     * The id overloads set the identity the controller's diff uses to match this row across
     * rebuilds.
     */
    TitleModelViewModelBuilder id(long id);

    TitleModelViewModelBuilder id(long id, long id2);

    TitleModelViewModelBuilder id(@Nullable CharSequence key);

    TitleModelViewModelBuilder id(@Nullable CharSequence key, long id);

    TitleModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... others);

    TitleModelViewModelBuilder id(@Nullable Number... ids);

    TitleModelViewModelBuilder onBind(OnModelBoundListener<TitleModelViewModel_, TitleModelView> listener);

    TitleModelViewModelBuilder onUnbind(OnModelUnboundListener<TitleModelViewModel_, TitleModelView> listener);

    TitleModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TitleModelViewModel_, TitleModelView> listener);

    TitleModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleModelViewModel_, TitleModelView> listener);

    TitleModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The title setters share one stored value, so the setter called last wins; resource forms are
     * resolved only at bind time.
     */
    TitleModelViewModelBuilder title(@StringRes int titleRes);

    TitleModelViewModelBuilder title(@StringRes int titleRes, Object... formatArgs);

    TitleModelViewModelBuilder title(@Nullable CharSequence title);

    TitleModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);
}
