package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * A builder interface to set up {@link ProgressNextLevelRemainsViewModel_} instances.
 */
public interface ProgressNextLevelRemainsViewModelBuilder {
    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param id      A long unique ID value to associate with this model
     */
    ProgressNextLevelRemainsViewModelBuilder id(long id);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param id1 A long ID value to combine into the unique ID
     * @param id2 A second long ID value to combine into the unique ID
     */
    ProgressNextLevelRemainsViewModelBuilder id(long id1, long id2);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param key      A key that will be hashed into a unique ID for this model
     */
    ProgressNextLevelRemainsViewModelBuilder id(@Nullable CharSequence key);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param key      A key that will be hashed into a unique ID for this model
     * @param keys     Extra key values that will be combined to form the final unique ID. This lets
     *                 you create a single model class and uniquely identify it by multiple values within
     *                 the class. For example, pass the name of each field in the model as the extra keys.
     */
    ProgressNextLevelRemainsViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param key      A key that will be used to combine with the id
     * @param id       A long unique ID value to associate with this model
     */
    ProgressNextLevelRemainsViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Set a stable unique ID for this EpoxyModel
     *
     * @param ids      Id values that will be combined to form the final unique ID. This lets
     *                 you uniquely identify a model by multiple values of data.
     */
    ProgressNextLevelRemainsViewModelBuilder id(@Nullable Number... ids);

    /**
     * Add a {@link com.airbnb.epoxy.OnModelBoundListener} that will be called when this model is bound to a view.
     */
    ProgressNextLevelRemainsViewModelBuilder onBind(OnModelBoundListener<ProgressNextLevelRemainsViewModel_, ProgressNextLevelRemainsView> listener);

    /**
     * This callback will be called when this model is unbound from a view.
     */
    ProgressNextLevelRemainsViewModelBuilder onUnbind(OnModelUnboundListener<ProgressNextLevelRemainsViewModel_, ProgressNextLevelRemainsView> listener);

    /**
     * This callback will be called when the visible part of this model's view changes.
     */
    ProgressNextLevelRemainsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProgressNextLevelRemainsViewModel_, ProgressNextLevelRemainsView> listener);

    /**
     * This callback will be called when the visibility state of this model changes.
     */
    ProgressNextLevelRemainsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProgressNextLevelRemainsViewModel_, ProgressNextLevelRemainsView> listener);

    /**
     * Set a custom span size override for this model. See {@link
     * EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
     */
    ProgressNextLevelRemainsViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the title text. It is required: ProgressNextLevelRemainsViewModel_.addTo throws
     * IllegalStateException if this was never called. A null argument is rejected with
     * IllegalArgumentException, and in that case the title is not marked as set. The call goes
     * through onMutation, so Epoxy's rule against changing a model after it has been added to a
     * controller applies here too. The text is compared by content in equals and in the diffing
     * bind, so passing an equal string does not re-push it to the view.
     */
    ProgressNextLevelRemainsViewModelBuilder title(@NotNull String title);

    /**
     * Sets the value text. Like title, it is required by addTo and must not be null. It is marked
     * as set only after the null check passes. In a full bind it is applied to the view before the
     * title. It is compared by content, so re-binding with an equal string skips setValue on the
     * view.
     */
    ProgressNextLevelRemainsViewModelBuilder value(@NotNull String value);
}
