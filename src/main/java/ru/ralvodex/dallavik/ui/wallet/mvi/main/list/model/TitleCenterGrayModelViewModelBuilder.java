/*
 * Declares the chainable setters for a list row that shows one title in a
 * TitleCenterGrayModelView. The setters cover row identity, bind and visibility callbacks, the
 * grid span override and the title text. Each method returns the builder so calls can be chained,
 * and TitleCenterGrayModelViewModel_ implements it by returning itself.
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

public interface TitleCenterGrayModelViewModelBuilder {
    /**
     * The id overloads all set the row's identity, which the controller's diff uses to match this
     * row between list rebuilds.
     */
    TitleCenterGrayModelViewModelBuilder id(long id);

    TitleCenterGrayModelViewModelBuilder id(long id, long id2);

    TitleCenterGrayModelViewModelBuilder id(@Nullable CharSequence key);

    TitleCenterGrayModelViewModelBuilder id(@Nullable CharSequence key,
                                            long id);

    TitleCenterGrayModelViewModelBuilder id(@Nullable CharSequence key,
                                            @Nullable CharSequence... others);

    TitleCenterGrayModelViewModelBuilder id(@Nullable Number... ids);

    TitleCenterGrayModelViewModelBuilder onBind(OnModelBoundListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener);

    TitleCenterGrayModelViewModelBuilder onUnbind(OnModelUnboundListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener);

    TitleCenterGrayModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener);

    TitleCenterGrayModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener);

    TitleCenterGrayModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The four title setters write one shared title value, so the setter called last decides the
     * text.
     */
    TitleCenterGrayModelViewModelBuilder title(@StringRes int titleRes);

    TitleCenterGrayModelViewModelBuilder title(@StringRes int titleRes,
                                               Object... formatArgs);

    TitleCenterGrayModelViewModelBuilder title(@Nullable CharSequence title);

    /**
     * The plural form is picked from quantity and filled with formatArgs only when the title is
     * resolved against a Context at bind time.
     */
    TitleCenterGrayModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes,
                                                          int quantity, Object... formatArgs);
}
