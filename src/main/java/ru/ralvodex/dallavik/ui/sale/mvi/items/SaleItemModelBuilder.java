package ru.ralvodex.dallavik.ui.sale.mvi.items;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.sale.Sale;

/**
 * A builder interface to generate {@literal ru.ralvodex.dallavik.ui.sale.mvi.items.SaleItemModel_} instances.
 */
public interface SaleItemModelBuilder {

    /**
     * Add a model to the builder.
     *
     * @param model the {@link SaleView} param for your model
     */
    SaleItemModelBuilder model(@NotNull SaleView model);

    /**
     * @param isFavorite Установить {@link SaleItem#setIsFavorite}
     */

    SaleItemModelBuilder isFavorite(boolean isFavorite);

    /**
     * @param favoriteVisible Установить {@link SaleItem#setFavoriteVisible}
     */

    SaleItemModelBuilder favoriteVisible(boolean favoriteVisible);

    /**
     * @param promoIconRes Установить {@link SaleItem#setPromoIcon}
     */

    SaleItemModelBuilder promoIcon(@DrawableRes int promoIconRes);

    /**
     * @param isPreferred Установить {@link SaleItem#setIsPreferred}
     */

    SaleItemModelBuilder isPreferred(boolean isPreferred);

    /**
     * @param imageUrl Установить {@link SaleItem#setImageUrl}
     */

    SaleItemModelBuilder imageUrl(@org.jetbrains.annotations.Nullable String imageUrl);

    /**
     * @param date Установить {@link SaleItem#setDate}
     */
    SaleItemModelBuilder date(@Nullable CharSequence date);

    /**
     * Sets the date attribute from a plurals resource.
     */
    SaleItemModelBuilder dateQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * Sets the date attribute from a formatted string resource.
     */
    SaleItemModelBuilder date(@StringRes int stringRes, Object... formatArgs);

    /**
     * Sets the date attribute from a string resource.
     */
    SaleItemModelBuilder date(@StringRes int stringRes);

    /**
     * @param title Установить {@link SaleItem#setTitle}
     */
    SaleItemModelBuilder title(@Nullable CharSequence title);

    /**
     * Sets the title attribute from a plurals resource.
     */
    SaleItemModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * Sets the title attribute from a formatted string resource.
     */
    SaleItemModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    /**
     * Sets the title attribute from a string resource.
     */
    SaleItemModelBuilder title(@StringRes int stringRes);

    /**
     * @param description Установить {@link SaleItem#setDescription}
     */
    SaleItemModelBuilder description(@Nullable CharSequence description);

    /**
     * Sets the description attribute from a plurals resource.
     */
    SaleItemModelBuilder descriptionQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * Sets the description attribute from a formatted string resource.
     */
    SaleItemModelBuilder description(@StringRes int stringRes, Object... formatArgs);

    /**
     * Sets the description attribute from a string resource.
     */
    SaleItemModelBuilder description(@StringRes int stringRes);

    /**
     * @param favClickListener Установить {@link SaleItem#setFavClickListener}
     */
    SaleItemModelBuilder favClickListener(
            @org.jetbrains.annotations.Nullable
            Function1<? super Sale, Unit> favClickListener);

    /**
     * @param listener Установить {@link SaleItem#setItemClickListener}
     */
    SaleItemModelBuilder itemClickListener(
            @org.jetbrains.annotations.Nullable
                    OnModelClickListener<SaleItemModel_, SaleItem> listener);

    /**
     * @param listener Установить {@link SaleItem#setItemClickListener}
     */
    SaleItemModelBuilder itemClickListener(
            @org.jetbrains.annotations.Nullable
                    View.OnClickListener
                    listener);
    /**
     * @param spanSizeCallback A callback used to specify how many spans this model uses within
     * a grid. See {@link EpoxyModel#getSpanSize(int, int, int)}
     */
    SaleItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * @param id Changes the current id of the model.
     */
    SaleItemModelBuilder id(long id);
    /**
     * @param id first part of the model id
     * @param id2 second part of the model id
     */
    SaleItemModelBuilder id(long id, long id2);
    /**
     * @param key String key used to form the model id.
     */
    SaleItemModelBuilder id(@Nullable CharSequence key);
    /**
     * @param key String key to concatenate with the model id.
     */
    SaleItemModelBuilder id(@Nullable CharSequence key, long id);
    /**
     * @param key String key used to form the model id.
     * @param otherKeys further keys combined with {@code key} to form the model id.
     */
    SaleItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    /**
     * @param ids values combined to form the model id.
     */
    SaleItemModelBuilder id(@Nullable Number... ids);
    /**
     * Register a listener that will be called after the view has finished binding
     * to this model.
     *
     * @param onModelBoundListener Only the last listener set is called. Set null to clear it.
     */
    SaleItemModelBuilder onBind(
            OnModelBoundListener<SaleItemModel_, SaleItem> onModelBoundListener);
    /**
     * Register a listener that will be called when this model is unbound from a view.
     *
     * @param onModelUnboundListener Only the last listener set is called. Set null to clear it.
     */
    SaleItemModelBuilder onUnbind(
            OnModelUnboundListener<SaleItemModel_, SaleItem> onModelUnboundListener);
    /**
     * Register a listener that will be called when the visibility of this model's view changes.
     *
     * @param onModelVisibilityChangedListener Only the last listener set is called. Set null to
     * clear it.
     */
    SaleItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SaleItemModel_, SaleItem> onModelVisibilityChangedListener);
    /**
     * Register a listener that will be called when the visibility state of this model's view
     * changes.
     *
     * @param onModelVisibilityStateChangedListener Only the last listener set is called. Set null
     * to clear it.
     */
    SaleItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SaleItemModel_, SaleItem> onModelVisibilityStateChangedListener);
}
