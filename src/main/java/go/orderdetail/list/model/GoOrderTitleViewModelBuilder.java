package go.orderdetail.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chainable setup for one title row. Every setter returns the builder, so calls can be strung
 * together before the row is added.
 */
public interface GoOrderTitleViewModelBuilder {

    GoOrderTitleViewModelBuilder id(long p0);

    GoOrderTitleViewModelBuilder id(long p0, long p1);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable CharSequence p0);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable CharSequence p0, long p1);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable CharSequence p0, @androidx.annotation.Nullable CharSequence... p1);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable Number... p0);

    GoOrderTitleViewModelBuilder onBind(OnModelBoundListener<GoOrderTitleViewModel_, GoOrderTitleView> p0);

    GoOrderTitleViewModelBuilder onUnbind(OnModelUnboundListener<GoOrderTitleViewModel_, GoOrderTitleView> p0);

    GoOrderTitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> p0);

    GoOrderTitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> p0);

    GoOrderTitleViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Two ways to set the click action, and both accept null. The model form also receives the
     * model and view when a click happens, while the plain form receives only the clicked view.
     */
    GoOrderTitleViewModelBuilder clickListener(@Nullable OnModelClickListener<GoOrderTitleViewModel_, GoOrderTitleView> p0);

    GoOrderTitleViewModelBuilder clickListener(@Nullable View.OnClickListener p0);

    /**
     * Plain flags for the row, each set on its own call.
     */
    GoOrderTitleViewModelBuilder expanded(boolean p0);

    GoOrderTitleViewModelBuilder toggleVisible(boolean p0);

    /**
     * Takes non-null text.
     */
    GoOrderTitleViewModelBuilder name(@NotNull String p0);
}
