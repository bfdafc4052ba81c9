package go.orderdetail.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Chainable setup for one replacement-option row. Every setter returns the builder, so calls can
 * be strung together before the row is added.
 */
public interface GoOrderReplacementOptionViewModelBuilder {

    /**
     * Ids tell rows apart across updates, so a row that stays on screen should keep the same id.
     */
    GoOrderReplacementOptionViewModelBuilder id(long p0);

    GoOrderReplacementOptionViewModelBuilder id(long p0, long p1);

    GoOrderReplacementOptionViewModelBuilder id(@Nullable CharSequence p0);

    GoOrderReplacementOptionViewModelBuilder id(@Nullable CharSequence p0, long p1);

    GoOrderReplacementOptionViewModelBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);

    GoOrderReplacementOptionViewModelBuilder id(@Nullable Number... p0);

    GoOrderReplacementOptionViewModelBuilder onBind(OnModelBoundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> p0);

    GoOrderReplacementOptionViewModelBuilder onUnbind(OnModelUnboundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> p0);

    GoOrderReplacementOptionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> p0);

    GoOrderReplacementOptionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> p0);

    GoOrderReplacementOptionViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Takes non-null text. The model rejects null, and adding the row to a controller fails until
     * this has been called.
     */
    GoOrderReplacementOptionViewModelBuilder description(@NotNull String p0);
}
