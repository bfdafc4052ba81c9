package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Builder for creating a {@link PaymentMethodItemViewModel_}.
 */
public interface PaymentMethodItemViewModelBuilder {

    /**
     * @param iconRes
     *         Payment method icon res
     */
    PaymentMethodItemViewModelBuilder iconRes(int iconRes);

    /**
     * @param iconVisibility
     *         Visibility of payment method icon
     */
    PaymentMethodItemViewModelBuilder iconVisibility(boolean iconVisibility);

    /**
     * @param methodEnabled
     *         Payment method enabled indicator
     */
    PaymentMethodItemViewModelBuilder methodEnabled(boolean methodEnabled);

    /**
     * @param name
     *         Payment method name
     */
    PaymentMethodItemViewModelBuilder name(@org.jetbrains.annotations.Nullable String name);

    /**
     * @param canRemoved
     *         Can be removed indicator
     */
    PaymentMethodItemViewModelBuilder canRemoved(boolean canRemoved);

    /**
     * @param removedProgressVisibility
     *         Removal progress bar visibility
     */
    PaymentMethodItemViewModelBuilder removedProgressVisibility(boolean removedProgressVisibility);

    /**
     * @param removedProgressEnabling
     *         Removal progress bar enabling.
     */
    PaymentMethodItemViewModelBuilder removedProgressEnabling(boolean removedProgressEnabling);

    /**
     * @param checkedLayout
     *         If layout should display checked state
     */
    PaymentMethodItemViewModelBuilder checkedLayout(boolean checkedLayout);

    /**
     * @param clickListener
     *         Layout click interactions listener
     */
    PaymentMethodItemViewModelBuilder clickListener(@NotNull KeyedClickListener clickListener);

    /**
     * @param removeListener
     *         Remove button click interactions listener
     */
    PaymentMethodItemViewModelBuilder removeListener(@NotNull KeyedClickListener removeListener);

    /**
     * Set a listener that will callback whenever the visibility state of an item changes.
     *
     * @param listener
     *         {@link OnModelVisibilityStateChangedListener}
     * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
     */
    PaymentMethodItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener);

    /**
     * Set a listener that will callback when the visibility of an item changes.
     *
     * @param listener
     *         {@link OnModelVisibilityChangedListener}
     * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
     */
    PaymentMethodItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener);

    /**
     * Each id overload returns the builder for chaining. Epoxy matches items across updates by
     * this id, so two items in one controller should not share it.
     */
    PaymentMethodItemViewModelBuilder id(long id);
    PaymentMethodItemViewModelBuilder id(long id1, long id2);
    PaymentMethodItemViewModelBuilder id(@Nullable CharSequence key);
    PaymentMethodItemViewModelBuilder id(@Nullable CharSequence key,
            long id);
    /**
     * A key combined with further keys is merged into one id.
     */
    PaymentMethodItemViewModelBuilder id(@Nullable CharSequence key,
            @Nullable CharSequence... keys);
    /**
     * Several numbers are merged into one id. Null entries are permitted.
     */
    PaymentMethodItemViewModelBuilder id(@Nullable Number... ids);
    /**
     * The bind listener is called after the view has received every property. The unbind listener
     * is called before the view is cleared.
     */
    PaymentMethodItemViewModelBuilder onBind(
            OnModelBoundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener);
    PaymentMethodItemViewModelBuilder onUnbind(
            OnModelUnboundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener);
    /**
     * A non-null callback takes precedence over the model's own full-row span. Null returns to
     * that default.
     */
    PaymentMethodItemViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
