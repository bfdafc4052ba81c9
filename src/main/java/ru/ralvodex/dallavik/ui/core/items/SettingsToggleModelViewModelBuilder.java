/*
 * Declares the chainable setup calls for a settings row model that shows SettingsToggleModelView
 * with a switch-like control. Beyond the usual id, span and lifecycle-listener calls, it sets the
 * checked state and an icon from a drawable resource id. The title can be given as text or as a
 * string resource id. The check-change listener also has two forms: a plain CompoundButton
 * listener, or one that also receives the model and view. Each call returns the builder for
 * chaining.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingsToggleModelViewModelBuilder {

    SettingsToggleModelViewModelBuilder checked(boolean value);

    SettingsToggleModelViewModelBuilder iconRes(@DrawableRes int value);

    /**
     * The text title is marked not-null; use the int overload to pass a string resource id
     * instead.
     */
    SettingsToggleModelViewModelBuilder title(@NotNull CharSequence value);
    
    SettingsToggleModelViewModelBuilder title(@StringRes int value);
    
    /**
     * Either listener form accepts null, unlike the title.
     */
    SettingsToggleModelViewModelBuilder checkedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener value);
    
    SettingsToggleModelViewModelBuilder checkedChangeListener(@Nullable OnModelCheckedChangeListener<SettingsToggleModelViewModel_, SettingsToggleModelView> value);

    /**
     * The id and span calls use the androidx Nullable annotation, while the row properties above
     * use the JetBrains one.
     */
    SettingsToggleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    SettingsToggleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    SettingsToggleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2s);

    SettingsToggleModelViewModelBuilder id(long id);

    SettingsToggleModelViewModelBuilder id(long id1, long id2);

    SettingsToggleModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    SettingsToggleModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SettingsToggleModelViewModelBuilder onBind(OnModelBoundListener<SettingsToggleModelViewModel_, SettingsToggleModelView> listener);

    SettingsToggleModelViewModelBuilder onUnbind(OnModelUnboundListener<SettingsToggleModelViewModel_, SettingsToggleModelView> listener);

    SettingsToggleModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsToggleModelViewModel_, SettingsToggleModelView> listener);

    SettingsToggleModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsToggleModelViewModel_, SettingsToggleModelView> listener);

}
