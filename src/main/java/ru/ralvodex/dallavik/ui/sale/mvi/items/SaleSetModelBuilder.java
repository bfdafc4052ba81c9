package ru.ralvodex.dallavik.ui.sale.mvi.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.sale.ISale;

/**
 * A builder interface to generate {@literal ru.ralvodex.dallavik.ui.sale.mvi.items.SaleSetModel_} instances.
 */
public interface SaleSetModelBuilder {

    /**
     * Add a model to the builder.
     *
     * @param model the {@link SaleView} param for your model
     */
    SaleSetModelBuilder model(@NotNull SaleView model);

    /**
     * Sets the callback that receives the ISale clicked within the set; null clears it. Unlike
     * SaleItemModelBuilder, there is no View.OnClickListener or OnModelClickListener variant, so
     * the callback always gets the sale item, never the view or the model.
     */
    SaleSetModelBuilder clickListener(@Nullable Function1<? super ISale, Unit> clickListener);
    /**
     * @param spanSizeCallback A callback used to specify how many spans this model uses within
     * a grid. See {@link EpoxyModel#getSpanSize(int, int, int)}
     */
    SaleSetModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * @param id Changes the current id of the model.
     */
    SaleSetModelBuilder id(long id);
    /**
     * @param id first part of the model id
     * @param id2 second part of the model id
     */
    SaleSetModelBuilder id(long id, long id2);
    /**
     * @param key String key used to form the model id.
     */
    SaleSetModelBuilder id(@Nullable CharSequence key);
    /**
     * @param key String key to concatenate with the model id.
     */
    SaleSetModelBuilder id(@Nullable CharSequence key, long id);
    /**
     * @param key String key used to form the model id.
     * @param otherKeys further keys combined with {@code key} to form the model id.
     */
    SaleSetModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    /**
     * @param ids values combined to form the model id.
     */
    SaleSetModelBuilder id(@Nullable Number... ids);
    /**
     * Register a listener that will be called after the view has finished binding
     * to this model.
     *
     * @param onModelBoundListener Only the last listener set is called. Set null to clear it.
     */
    SaleSetModelBuilder onBind(
            OnModelBoundListener<SaleSetModel_, SaleSet> onModelBoundListener);
    /**
     * Register a listener that will be called when this model is unbound from a view.
     *
     * @param onModelUnboundListener Only the last listener set is called. Set null to clear it.
     */
    SaleSetModelBuilder onUnbind(
            OnModelUnboundListener<SaleSetModel_, SaleSet> onModelUnboundListener);
    /**
     * Register a listener that will be called when the visibility of this model's view changes.
     *
     * @param onModelVisibilityChangedListener Only the last listener set is called. Set null to
     * clear it.
     */
    SaleSetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SaleSetModel_, SaleSet> onModelVisibilityChangedListener);
    /**
     * Register a listener that will be called when the visibility state of this model's view
     * changes.
     *
     * @param onModelVisibilityStateChangedListener Only the last listener set is called. Set null
     * to clear it.
     */
    SaleSetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SaleSetModel_, SaleSet> onModelVisibilityStateChangedListener);
}
