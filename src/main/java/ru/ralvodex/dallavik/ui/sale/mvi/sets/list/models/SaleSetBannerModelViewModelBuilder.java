package ru.ralvodex.dallavik.ui.sale.mvi.sets.list.models;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link SaleSetBannerModelViewModel_}.
 */
public interface SaleSetBannerModelViewModelBuilder {

    /**
     * The id overloads set the key that matches this item across list updates, so it should stay
     * stable for the same banner.
     */
    SaleSetBannerModelViewModelBuilder id(long id);

    SaleSetBannerModelViewModelBuilder id(long id1, long id2);

    SaleSetBannerModelViewModelBuilder id(@Nullable CharSequence key);

    /**
     * Combines a text key and a number into one id, e.g. a section name plus the item's position
     * in it.
     */
    SaleSetBannerModelViewModelBuilder id(@Nullable CharSequence key1, long id2);

    /**
     * @param key1 String ID key
     * @param otherKeys Optional additional String ID keys that will be combined with key1 for
     * the final id
     */
    SaleSetBannerModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    /**
     * All numbers are combined into one id; null entries are allowed.
     */
    SaleSetBannerModelViewModelBuilder id(@Nullable Number... keys);

    /**
     * May be null; whatever is set here is passed unchanged to the view's setImageUrl on bind.
     */
    SaleSetBannerModelViewModelBuilder imageUrl(@org.jetbrains.annotations.Nullable String imageUrl);

    /**
     * Sets the listener that will be called after the view for this model is bound.
     */
    SaleSetBannerModelViewModelBuilder onBind(
        OnModelBoundListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener
    );

    /**
     * Sets the listener that will be called when the view for this model is unbound.
     */
    SaleSetBannerModelViewModelBuilder onUnbind(
        OnModelUnboundListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener
    );

    /**
     * Sets the listener that will be called when the visibility of the view for this model changes.
     */
    SaleSetBannerModelViewModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener
    );

    /**
     * Sets the listener that will be called when the visibility state of the view for this model changes.
     */
    SaleSetBannerModelViewModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener
    );

    /**
     * Override the default span size lookup for GridLayoutManager.
     *
     * @see EpoxyModel#getSpanSize(int, int, int)
     */
    SaleSetBannerModelViewModelBuilder spanSizeOverride(
        @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
    );

    /**
     * Sets the title from a string resource.
     *
     * @param res The string resource identifier to use for the title.
     */
    SaleSetBannerModelViewModelBuilder title(@StringRes int res);

    /**
     * Sets the title from a string resource formatted with the given arguments.
     *
     * @param formatArgs Formatting placeholder data.
     */
    SaleSetBannerModelViewModelBuilder title(@StringRes int res, Object... formatArgs);

    /**
     * Sets the title from a plurals resource.
     *
     * @param res   plurals resource id to be used for formatting.
     * @param quantity Used to determine which pluralized string is chosen.
     * @param formatArgs format args for the string templatized resource
     */
    SaleSetBannerModelViewModelBuilder titleQuantityRes(
            @PluralsRes int res,
            int quantity,
            Object... formatArgs);

    /**
     * Sets the title from ready text, with no resource lookup when the view is bound.
     */
    SaleSetBannerModelViewModelBuilder title(@Nullable CharSequence charSequence);

}
