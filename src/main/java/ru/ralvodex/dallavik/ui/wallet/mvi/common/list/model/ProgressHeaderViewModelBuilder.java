/*
 * Declares the chained setters through which a caller configures a progress header row model: id
 * overloads, span size, the required title and state, an optional click listener, and lifecycle
 * callbacks. Every method returns the builder, so calls chain, and ProgressHeaderViewModel_
 * implements each one by storing the value and returning itself.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.HeaderButtonState;

/**
 * A [ProgressHeaderViewModelBuilder] by Epoxy
 */
public interface ProgressHeaderViewModelBuilder {
    ProgressHeaderViewModelBuilder id(long id);

    ProgressHeaderViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ProgressHeaderViewModelBuilder id(long id1, long id2);

    ProgressHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ProgressHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys);

    ProgressHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id1);

    ProgressHeaderViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Required: ProgressHeaderViewModel_.addTo throws IllegalStateException if this was never
     * called, and a null argument throws IllegalArgumentException.
     */
    ProgressHeaderViewModelBuilder title(@NotNull String title);

    /**
     * Also required before the model is added; null is rejected the same way as for title.
     */
    ProgressHeaderViewModelBuilder state(@NotNull HeaderButtonState state);

    ProgressHeaderViewModelBuilder clickListener(@Nullable View.OnClickListener listener);

    /**
     * Alternative to the plain listener above; the implementation wraps it so the callback also
     * receives the model.
     */
    ProgressHeaderViewModelBuilder clickListener(
            @Nullable OnModelClickListener<ProgressHeaderViewModel_, ProgressHeaderView> listener);

    ProgressHeaderViewModelBuilder onBind(
            OnModelBoundListener<ProgressHeaderViewModel_, ProgressHeaderView> listener);

    ProgressHeaderViewModelBuilder onUnbind(
            OnModelUnboundListener<ProgressHeaderViewModel_, ProgressHeaderView> listener);

    /**
     * Lifecycle callbacks receive the model and its ProgressHeaderView; passing null removes one.
     */
    ProgressHeaderViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProgressHeaderViewModel_, ProgressHeaderView> listener);

    ProgressHeaderViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProgressHeaderViewModel_, ProgressHeaderView> listener);
}
