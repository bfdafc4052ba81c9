/*
 * Declares the chained setter API for the Epoxy model of one replacement-option row. Callers set
 * an id, lifecycle and visibility listeners, a span-size override and the description text. Each
 * method returns the builder so the calls can be chained. GoOrderReplacementOptionViewModel_
 * implements it and returns itself from every call.
 */
package go.orderdetail.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface GoOrderReplacementOptionViewModelBuilder {

    GoOrderReplacementOptionViewModelBuilder id(long id);

    GoOrderReplacementOptionViewModelBuilder id(long id1, long id2);

    GoOrderReplacementOptionViewModelBuilder id(@Nullable CharSequence key);

    GoOrderReplacementOptionViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Whichever id overload is used, Epoxy uses the resulting id to match this model to its
     * earlier version when the list is rebuilt.
     */
    GoOrderReplacementOptionViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    GoOrderReplacementOptionViewModelBuilder id(@Nullable Number... ids);

    GoOrderReplacementOptionViewModelBuilder onBind(OnModelBoundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener);

    GoOrderReplacementOptionViewModelBuilder onUnbind(OnModelUnboundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener);

    GoOrderReplacementOptionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener);

    GoOrderReplacementOptionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener);

    GoOrderReplacementOptionViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The implementing model throws IllegalArgumentException on null. It also refuses to be added
     * to a controller until this has been called at least once.
     */
    GoOrderReplacementOptionViewModelBuilder description(@NotNull String description);
}
