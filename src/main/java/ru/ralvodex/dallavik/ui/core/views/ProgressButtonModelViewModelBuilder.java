/*
 * Declares the chainable setters for an Epoxy progress-button row. Besides the id, span and
 * lifecycle-listener methods shared by every model, it offers four ways to give the button text
 * and two ways to give it a click handler. ProgressButtonModelViewModel_ implements it.
 */
package ru.ralvodex.dallavik.ui.core.views;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Builder interface for the {@link ProgressButtonModelViewModel_} class
 */
public interface ProgressButtonModelViewModelBuilder {

    /**
     * These overloads build the Epoxy model id from numbers, strings or both.
     */
    ProgressButtonModelViewModelBuilder id(long id1, long id2);

    ProgressButtonModelViewModelBuilder id(long id);

    ProgressButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    ProgressButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    ProgressButtonModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ProgressButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ProgressButtonModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ProgressButtonModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProgressButtonModelViewModel_, ProgressButtonModelView> listener);

    ProgressButtonModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProgressButtonModelViewModel_, ProgressButtonModelView> listener);

    ProgressButtonModelViewModelBuilder onUnbind(OnModelUnboundListener<ProgressButtonModelViewModel_, ProgressButtonModelView> listener);

    ProgressButtonModelViewModelBuilder onBind(OnModelBoundListener<ProgressButtonModelViewModel_, ProgressButtonModelView> listener);

    /**
     * Selects a plural form from a plurals resource by quantity, then formats it with the given
     * arguments.
     */
    ProgressButtonModelViewModelBuilder textQuantityRes(@PluralsRes int stringRes, int quantity, Object... formatArgs);

    /**
     * Formats a string resource with the given arguments.
     */
    ProgressButtonModelViewModelBuilder text(@StringRes int stringRes, Object... formatArgs);

    ProgressButtonModelViewModelBuilder text(@StringRes int stringRes);

    /**
     * Takes literal text; null is allowed.
     */
    ProgressButtonModelViewModelBuilder text(@androidx.annotation.Nullable CharSequence text);

    /**
     * This form passes the model and view to the handler, unlike the plain View.OnClickListener
     * overload below; both accept null.
     */
    ProgressButtonModelViewModelBuilder clickListener(@Nullable OnModelClickListener<ProgressButtonModelViewModel_, ProgressButtonModelView> clickListener);

    ProgressButtonModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

}
