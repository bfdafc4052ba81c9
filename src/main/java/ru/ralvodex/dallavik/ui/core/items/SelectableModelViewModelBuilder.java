/*
 * Lists the chainable calls that configure a selectable list model: ids, listeners for bind,
 * unbind and visibility, span size and text. Each call returns this interface, so calls chain.
 * SelectableModelViewModel_ implements it and narrows each return type to its own class.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SelectableModelViewModelBuilder {
    /**
     * The six id overloads take one or more numbers or strings, so callers can key an item by
     * whatever values make it unique in the list.
     */
    SelectableModelViewModelBuilder id(long id);

    SelectableModelViewModelBuilder id(@Nullable CharSequence key);

    SelectableModelViewModelBuilder id(long id1, long id2);

    SelectableModelViewModelBuilder id(@Nullable CharSequence key, long id);

    SelectableModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    SelectableModelViewModelBuilder id(@Nullable Number... ids);

    SelectableModelViewModelBuilder onBind(OnModelBoundListener<SelectableModelViewModel_, SelectableModelView> listener);

    SelectableModelViewModelBuilder onUnbind(OnModelUnboundListener<SelectableModelViewModel_, SelectableModelView> listener);

    SelectableModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectableModelViewModel_, SelectableModelView> listener);

    SelectableModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SelectableModelViewModel_, SelectableModelView> listener);

    SelectableModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Text may be null, and the model stores it and passes it to the view as is.
     */
    SelectableModelViewModelBuilder text(@org.jetbrains.annotations.Nullable CharSequence text);
}
