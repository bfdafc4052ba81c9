/*
 * Declares the chained setters for an Epoxy list model that shows one order-info row with a name,
 * an icon drawable and a description. Every method returns the builder, so calls can be strung
 * together before the model is added to a controller.
 */
package go.orderdetail.list.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface GoOrderInfoBlockViewModelBuilder {
    GoOrderInfoBlockViewModelBuilder description(@NotNull String description);

    GoOrderInfoBlockViewModelBuilder iconRes(@DrawableRes int iconRes);

    /**
     * The id overloads pass through to Epoxy's own id forms and give the row a stable identity for
     * list diffing.
     */
    GoOrderInfoBlockViewModelBuilder id(long id);

    GoOrderInfoBlockViewModelBuilder id(long id1, long id2);

    GoOrderInfoBlockViewModelBuilder id(@Nullable CharSequence key);

    GoOrderInfoBlockViewModelBuilder id(@Nullable CharSequence key, long id);

    GoOrderInfoBlockViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    GoOrderInfoBlockViewModelBuilder id(@Nullable Number... ids);

    /**
     * The two name overloads are alternatives: the implementing model keeps only the one called
     * last, either as a string resource id or as literal text.
     */
    GoOrderInfoBlockViewModelBuilder name(@StringRes int stringRes);

    GoOrderInfoBlockViewModelBuilder name(@NotNull String name);

    GoOrderInfoBlockViewModelBuilder onBind(OnModelBoundListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener);

    GoOrderInfoBlockViewModelBuilder onUnbind(OnModelUnboundListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener);

    GoOrderInfoBlockViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener);

    GoOrderInfoBlockViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener);

    GoOrderInfoBlockViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
