/*
 * Declares the chainable setup calls for a list item model that shows
 * SettingsPhoneLoadingModelView in an Epoxy list. Each call returns the builder, so the setup can
 * be one chain. The id overloads give the model its identity from numbers, text or a mix of both.
 * The listener setters attach callbacks for bind, unbind and visibility events, and
 * spanSizeOverride sets the grid width. SettingsPhoneLoadingModelViewModel_ implements this
 * contract and narrows every return type to itself.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SettingsPhoneLoadingModelViewModelBuilder {
    SettingsPhoneLoadingModelViewModelBuilder id(long id);

    SettingsPhoneLoadingModelViewModelBuilder id(long id1, long id2);

    SettingsPhoneLoadingModelViewModelBuilder id(@Nullable CharSequence key);

    SettingsPhoneLoadingModelViewModelBuilder id(@Nullable CharSequence key, long id);

    SettingsPhoneLoadingModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

    SettingsPhoneLoadingModelViewModelBuilder id(@Nullable Number... ids);

    SettingsPhoneLoadingModelViewModelBuilder onBind(OnModelBoundListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener);

    SettingsPhoneLoadingModelViewModelBuilder onUnbind(OnModelUnboundListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener);

    SettingsPhoneLoadingModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener);

    SettingsPhoneLoadingModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener);

    SettingsPhoneLoadingModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
