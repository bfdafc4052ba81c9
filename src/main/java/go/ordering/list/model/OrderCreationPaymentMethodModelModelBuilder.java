/*
 * Declares the chainable setters used to configure a payment-method row in an Epoxy list, each
 * returning the builder for further calls. They cover ids, the four lifecycle callbacks and a span
 * size override. They also cover the row's own attributes: name, icon resource and visibility,
 * enabled and checked state, loading and removal-progress flags, and the click and remove
 * listeners.
 */
package go.ordering.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface OrderCreationPaymentMethodModelModelBuilder {
    /**
     * The id overloads let a row be keyed by a string, a number, a string plus a number, two
     * numbers, or several values.
     */
    OrderCreationPaymentMethodModelModelBuilder id(@Nullable CharSequence id);

    OrderCreationPaymentMethodModelModelBuilder id(@Nullable CharSequence id, long numericId);

    OrderCreationPaymentMethodModelModelBuilder id(long id);

    OrderCreationPaymentMethodModelModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... charSequences);

    OrderCreationPaymentMethodModelModelBuilder onBind(
            OnModelBoundListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener);

    OrderCreationPaymentMethodModelModelBuilder id(@Nullable Number... numbers);

    OrderCreationPaymentMethodModelModelBuilder id(long id1, long id2);

    OrderCreationPaymentMethodModelModelBuilder removeListener(@NotNull KeyedClickListener removeListener);

    OrderCreationPaymentMethodModelModelBuilder checkedLayout(boolean isCheckedLayout);

    OrderCreationPaymentMethodModelModelBuilder onUnbind(
            OnModelUnboundListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener);

    OrderCreationPaymentMethodModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener);

    /**
     * The boolean setters take primitives, so each flag is always either true or false, with no
     * unset state.
     */
    OrderCreationPaymentMethodModelModelBuilder canRemoved(boolean canRemoved);

    OrderCreationPaymentMethodModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener);

    OrderCreationPaymentMethodModelModelBuilder name(@org.jetbrains.annotations.Nullable String name);

    OrderCreationPaymentMethodModelModelBuilder clickListener(@NotNull KeyedClickListener clickListener);

    OrderCreationPaymentMethodModelModelBuilder methodEnabled(boolean methodEnabled);

    OrderCreationPaymentMethodModelModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    OrderCreationPaymentMethodModelModelBuilder iconRes(int iconRes);

    OrderCreationPaymentMethodModelModelBuilder loading(boolean isLoading);

    OrderCreationPaymentMethodModelModelBuilder removedProgressVisibility(boolean removedProgressVisibility);

    OrderCreationPaymentMethodModelModelBuilder removedProgressEnabling(boolean removedProgressEnabling);

    OrderCreationPaymentMethodModelModelBuilder iconVisibility(boolean iconVisibility);
}
