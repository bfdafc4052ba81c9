/*
 * Declares the chainable setters for an Epoxy model of a SharedCartItem row, and every method
 * returns the builder. The row data covers title and countWithUnit text, an image URL string with
 * a drawable placeholder, a flag for blurring images, and a checkbox with its checked state,
 * background drawable, tint color and change listener. The rest are the usual Epoxy options: ids,
 * bind, unbind and visibility listeners, and a span-size callback. Of the row setters, only
 * countWithUnit is annotated as not null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models;

import android.widget.CompoundButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SharedCartItemModelBuilder {
    //region Methods
    SharedCartItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    SharedCartItemModelBuilder countWithUnit(@NotNull String countWithUnit);
    SharedCartItemModelBuilder onBind(OnModelBoundListener<SharedCartItemModel_, SharedCartItem> listener);
    SharedCartItemModelBuilder onUnbind(OnModelUnboundListener<SharedCartItemModel_, SharedCartItem> listener);
    SharedCartItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SharedCartItemModel_, SharedCartItem> listener);
    SharedCartItemModelBuilder checked(@Nullable Boolean checked);
    SharedCartItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SharedCartItemModel_, SharedCartItem> listener);
    /**
     * The two checkedChangeListener overloads differ in what the callback receives. The Epoxy
     * OnModelCheckedChangeListener form has its type arguments bound to SharedCartItemModel_ and
     * SharedCartItem. The other form takes a plain CompoundButton.OnCheckedChangeListener.
     */
    SharedCartItemModelBuilder checkedChangeListener(@Nullable OnModelCheckedChangeListener<SharedCartItemModel_, SharedCartItem> listener);
    SharedCartItemModelBuilder checkboxBg(@DrawableRes @Nullable Integer drawableRes);
    SharedCartItemModelBuilder checkboxTint(@ColorRes @Nullable Integer checkboxTint);
    SharedCartItemModelBuilder checkedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener);
    SharedCartItemModelBuilder title(@Nullable String title);
    SharedCartItemModelBuilder placeholder(@DrawableRes @Nullable Integer placeholder);
    SharedCartItemModelBuilder shouldBlurImages(boolean shouldBlurImages);
    SharedCartItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    SharedCartItemModelBuilder id(@androidx.annotation.Nullable Number... ids);
    SharedCartItemModelBuilder id(long id1, long id2);
    SharedCartItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);
    SharedCartItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);
    SharedCartItemModelBuilder id(long id);
    SharedCartItemModelBuilder image(@Nullable String image);
    //endregion
}
