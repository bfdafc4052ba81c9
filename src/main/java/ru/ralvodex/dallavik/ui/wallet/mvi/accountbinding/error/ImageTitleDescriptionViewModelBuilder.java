package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A type safe builder to use with ImageTitleDescriptionViewModel. This can be used to construct the
 * model within an {@link com.airbnb.epoxy.EpoxyController EpoxyController's}
 * <pre>buildModels</pre> method.
 *
 */
public interface ImageTitleDescriptionViewModelBuilder {

    /**
     * @param id A key which uniquely identifies this model within its direct parent controller.
     * @return this for chaining
     */
    ImageTitleDescriptionViewModelBuilder id(long id);

    /**
     * @param id1 A key which uniquely identifies this model within its direct parent controller.
     * @param id2 Secondary id used to disambiguate from other models with same primary id
     * @return this for chaining
     */
    ImageTitleDescriptionViewModelBuilder id(long id1, long id2);

    /**
     * @param key A key which uniquely identifies this model within its direct parent controller.
     * @return this for chaining
     */
    ImageTitleDescriptionViewModelBuilder id(@Nullable CharSequence key);

    /**
     * @param key A key which uniquely identifies this model within its direct parent controller.
     * @return this for chaining
     */
    ImageTitleDescriptionViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * @param key A key which uniquely identifies this model within its direct parent controller.
     * @return this for chaining
     */
    ImageTitleDescriptionViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

    /**
     * @param ids A key which uniquely identifies this model within its direct parent controller.
     * @return this for chaining
     */
    ImageTitleDescriptionViewModelBuilder id(@Nullable Number... ids);

    /**
     * Called with this model, the view and its adapter position after each bind. In equals and
     * hashCode only whether a listener is set counts, not which one.
     */
    ImageTitleDescriptionViewModelBuilder onBind(OnModelBoundListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener);

    ImageTitleDescriptionViewModelBuilder onUnbind(OnModelUnboundListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener);

    ImageTitleDescriptionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener);

    ImageTitleDescriptionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener);

    /**
     * Defaults to false. reset() also restores false.
     */
    ImageTitleDescriptionViewModelBuilder retryButtonVisibility(boolean retryButtonVisibility);

    /**
     * Defaults to 0 and is passed to the view unchanged.
     */
    ImageTitleDescriptionViewModelBuilder imageResId(@DrawableRes int imageResId);

    /**
     * The retry title, title and description each have four setters that all write the same field,
     * so the last call wins whichever overload it used.
     */
    ImageTitleDescriptionViewModelBuilder retryButtonTitle(@Nullable CharSequence retryButtonTitle);

    ImageTitleDescriptionViewModelBuilder retryButtonTitle(@StringRes int retryButtonTitleStringRes);

    ImageTitleDescriptionViewModelBuilder retryButtonTitle(@StringRes int retryButtonTitleStringRes, Object... formatArgs);

    /**
     * quantity picks the plural form from the resource; formatArgs fill that form's placeholders.
     */
    ImageTitleDescriptionViewModelBuilder retryButtonTitleQuantityRes(@PluralsRes int retryButtonTitleStringRes, int quantity, Object... formatArgs);

    ImageTitleDescriptionViewModelBuilder title(@Nullable CharSequence title);

    ImageTitleDescriptionViewModelBuilder title(@StringRes int titleStringRes);

    ImageTitleDescriptionViewModelBuilder title(@StringRes int titleStringRes, Object... formatArgs);

    ImageTitleDescriptionViewModelBuilder titleQuantityRes(@PluralsRes int titleStringRes, int quantity, Object... formatArgs);

    ImageTitleDescriptionViewModelBuilder description(@Nullable CharSequence description);

    ImageTitleDescriptionViewModelBuilder description(@StringRes int descriptionStringRes);

    ImageTitleDescriptionViewModelBuilder description(@StringRes int descriptionStringRes, Object... formatArgs);

    ImageTitleDescriptionViewModelBuilder descriptionQuantityRes(@PluralsRes int descriptionStringRes, int quantity, Object... formatArgs);

    /**
     * Shares one field with the View.OnClickListener overload, so setting either one replaces the
     * other. Passing null clears it.
     */
    ImageTitleDescriptionViewModelBuilder retryButtonClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener);

    /**
     * Only whether a listener is set counts when models are compared, not which listener it is.
     */
    ImageTitleDescriptionViewModelBuilder retryButtonClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener listener);

    ImageTitleDescriptionViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
