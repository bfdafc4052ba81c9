package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressUi;

/**
 * A builder interface to set up {@link ProgressViewModel_} instances.
 */
public interface ProgressViewModelBuilder {
    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param id      A long unique ID value to associate with this model
     */
    ProgressViewModelBuilder id(long id);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param id1 A long ID value to combine into the unique ID
     * @param id2 A second long ID value to combine into the unique ID
     */
    ProgressViewModelBuilder id(long id1, long id2);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param key      A key that will be hashed into a unique ID for this model
     */
    ProgressViewModelBuilder id(@Nullable CharSequence key);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param key      A key that will be hashed into a unique ID for this model
     * @param keys     Extra key values that will be combined to form the final unique ID. This lets
     *                 you create a single model class and uniquely identify it by multiple values within
     *                 the class. For example, pass the name of each field in the model as the extra keys.
     */
    ProgressViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param key      A key that will be used to combine with the id
     * @param id       A long unique ID value to associate with this model
     */
    ProgressViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param ids      Id values that will be combined to form the final unique ID. This lets
     *                 you uniquely identify a model by multiple values of data.
     */
    ProgressViewModelBuilder id(@Nullable Number... ids);

    /**
     * Add a {@link com.airbnb.epoxy.OnModelBoundListener} that will be called when this model is bound to a view.
     */
    ProgressViewModelBuilder onBind(OnModelBoundListener<ProgressViewModel_, ProgressView> listener);

    /**
     * This callback will be called when this model is unbound from a view.
     */
    ProgressViewModelBuilder onUnbind(OnModelUnboundListener<ProgressViewModel_, ProgressView> listener);

    /**
     * This callback will be called when the visible part of this model's view changes.
     */
    ProgressViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProgressViewModel_, ProgressView> listener);

    /**
     * This callback will be called when the visibility state of this model changes.
     */
    ProgressViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProgressViewModel_, ProgressView> listener);

    /**
     * Set a custom span size override for this model. See {@link
     * EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
     */
    ProgressViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the list of progress items to show. It is required: ProgressViewModel_.addTo throws
     * IllegalStateException if this was never called, and a null list is rejected with
     * IllegalArgumentException before anything is marked as set. The list is kept by reference,
     * not copied. Changing it afterwards skips onMutation and still alters what equals and
     * hashCode see. An empty list is accepted. The call goes through onMutation, so Epoxy's rule
     * against changing an added model applies.
     */
    ProgressViewModelBuilder progressBars(@NotNull List<ProgressUi> progressBars);
}
