/*
 * Declares the chainable setters for one bound-bank list row, each returning the builder so calls
 * can be strung together before the row is handed to an Epoxy controller. BoundBankModelViewModel_
 * implements it, storing each value and pushing it to a BoundBankModelView on bind. Icon and name
 * each take several forms, and only the last icon form set is kept.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.wallet.BoundBankIconState;

public interface BoundBankModelViewModelBuilder {
    /**
     * Takes a plain view listener, which the row stores and applies as given.
     */
    BoundBankModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The model-aware variant; the implementation wraps it in WrappedEpoxyModelClickListener, so
     * the callback gets the model and view rather than just the view.
     */
    BoundBankModelViewModelBuilder clickListener(@Nullable OnModelClickListener<BoundBankModelViewModel_, BoundBankModelView> clickListener);

    /**
     * The Integer and String icon setters are alternatives: in the implementation, calling one
     * clears the other, so the last call decides which one the view receives.
     */
    BoundBankModelViewModelBuilder icon(@Nullable Integer icon);

    BoundBankModelViewModelBuilder icon(@Nullable String icon);

    BoundBankModelViewModelBuilder iconUnboundVisible(boolean iconUnboundVisible);

    BoundBankModelViewModelBuilder id(long id);

    /**
     * Two longs are combined by the Epoxy base model into one row id.
     */
    BoundBankModelViewModelBuilder id(long id1, long id2);

    BoundBankModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    BoundBankModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    BoundBankModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * A varargs form that folds any number of numbers into a single id.
     */
    BoundBankModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    BoundBankModelViewModelBuilder name(@StringRes int stringRes);

    BoundBankModelViewModelBuilder name(@StringRes int stringRes, Object... formatArgs);

    BoundBankModelViewModelBuilder name(@androidx.annotation.Nullable CharSequence name);

    /**
     * Picks the plural form for quantity when the name is resolved against the view's context at
     * bind time.
     */
    BoundBankModelViewModelBuilder nameQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    BoundBankModelViewModelBuilder onBind(OnModelBoundListener<BoundBankModelViewModel_, BoundBankModelView> listener);

    BoundBankModelViewModelBuilder onUnbind(OnModelUnboundListener<BoundBankModelViewModel_, BoundBankModelView> listener);

    BoundBankModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BoundBankModelViewModel_, BoundBankModelView> listener);

    BoundBankModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BoundBankModelViewModel_, BoundBankModelView> listener);

    /**
     * Must be called with a non-null value before the row is added to a controller, or adding
     * fails.
     */
    BoundBankModelViewModelBuilder selected(@NotNull BoundBankIconState selected);

    BoundBankModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
