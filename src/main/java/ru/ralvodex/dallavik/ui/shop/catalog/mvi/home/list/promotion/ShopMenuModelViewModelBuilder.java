/*
 * Declares the chainable setters for a shop menu row. Each setter returns the builder, so the
 * calls can be strung together before the row is added to a controller. The setters cover an
 * enabled-button flag, a nullable listener that receives ShopMenuAction values, the four lifecycle
 * listeners, several id forms and a span-size override.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ShopMenuModelViewModelBuilder {

    /**
     * The id may be given as numbers, one or two longs, or character-sequence keys with an
     * optional long or further keys.
     */
    ShopMenuModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * Sets whether the row's button is enabled.
     */
    ShopMenuModelViewModelBuilder enabledButton(boolean enabledButton);

    ShopMenuModelViewModelBuilder onBind(OnModelBoundListener<ShopMenuModelViewModel_, ShopMenuModelView> boundListener);

    ShopMenuModelViewModelBuilder onUnbind(OnModelUnboundListener<ShopMenuModelViewModel_, ShopMenuModelView> unboundListener);

    ShopMenuModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShopMenuModelViewModel_, ShopMenuModelView> visibilityStateListener);

    ShopMenuModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ShopMenuModelViewModel_, ShopMenuModelView> visibilityListener);

    /**
     * Null means no listener. The model compares this value only by whether it is set.
     */
    ShopMenuModelViewModelBuilder itemListener(@org.jetbrains.annotations.Nullable Function1<? super ShopMenuAction, Unit> itemListener);

    ShopMenuModelViewModelBuilder id(long id);

    ShopMenuModelViewModelBuilder id(long id1, long id2);

    ShopMenuModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ShopMenuModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
                                     @androidx.annotation.Nullable CharSequence... otherKeys);

    ShopMenuModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
                                     long id);

    /**
     * Null is accepted here, per the annotation.
     */
    ShopMenuModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
