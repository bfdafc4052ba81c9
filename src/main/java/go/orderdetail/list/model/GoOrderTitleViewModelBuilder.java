/*
 * Declares the chained setter API for the Epoxy model of the order title row. It covers the id
 * overloads, lifecycle and visibility listeners, a span-size override and click handling. It also
 * sets three row values: the expanded state, whether the toggle is visible, and the name. Every
 * method returns the builder so calls can be chained.
 */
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

public interface GoOrderTitleViewModelBuilder {

    GoOrderTitleViewModelBuilder id(long id);

    GoOrderTitleViewModelBuilder id(long id1, long id2);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    GoOrderTitleViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    GoOrderTitleViewModelBuilder onBind(OnModelBoundListener<GoOrderTitleViewModel_, GoOrderTitleView> listener);

    GoOrderTitleViewModelBuilder onUnbind(OnModelUnboundListener<GoOrderTitleViewModel_, GoOrderTitleView> listener);

    GoOrderTitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> listener);

    GoOrderTitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> listener);

    GoOrderTitleViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * This click overload receives the model typed as GoOrderTitleViewModel_ along with its view.
     * The next one takes a plain View.OnClickListener. Both parameters are marked nullable.
     */
    GoOrderTitleViewModelBuilder clickListener(@Nullable OnModelClickListener<GoOrderTitleViewModel_, GoOrderTitleView> clickListener);

    GoOrderTitleViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    GoOrderTitleViewModelBuilder expanded(boolean expanded);

    GoOrderTitleViewModelBuilder toggleVisible(boolean toggleVisible);

    /**
     * The name is marked non-null, unlike the click listeners above.
     */
    GoOrderTitleViewModelBuilder name(@NotNull String name);
}
