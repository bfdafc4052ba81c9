/*
 * Declares the chained setters for an Epoxy list model of one ordered item, shown as a title, a
 * quantity, a total price and an optional image, plus the usual id, listener and span hooks. Each
 * call returns the builder.
 */
package go.orderdetail.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface GoOrderItemViewModelBuilder {
    /**
     * The id overloads mirror Epoxy's own forms and fix the row's identity for list diffing.
     */
    GoOrderItemViewModelBuilder id(long id);

    GoOrderItemViewModelBuilder id(long id1, long id2);

    GoOrderItemViewModelBuilder id(@Nullable CharSequence key);

    GoOrderItemViewModelBuilder id(@Nullable CharSequence key, long id);

    GoOrderItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    GoOrderItemViewModelBuilder id(@Nullable Number... ids);

    /**
     * Only image is marked nullable; title, quantity and totalPrice are declared not-null and take
     * their display text as strings.
     */
    GoOrderItemViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

    GoOrderItemViewModelBuilder onBind(OnModelBoundListener<GoOrderItemViewModel_, GoOrderItemView> listener);

    GoOrderItemViewModelBuilder onUnbind(OnModelUnboundListener<GoOrderItemViewModel_, GoOrderItemView> listener);

    GoOrderItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderItemViewModel_, GoOrderItemView> listener);

    GoOrderItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderItemViewModel_, GoOrderItemView> listener);

    GoOrderItemViewModelBuilder quantity(@NotNull String quantity);

    GoOrderItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    GoOrderItemViewModelBuilder title(@NotNull String title);

    GoOrderItemViewModelBuilder totalPrice(@NotNull String totalPrice);
}
