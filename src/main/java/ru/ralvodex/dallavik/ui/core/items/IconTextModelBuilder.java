/*
 * Declares the chained setter contract for an icon-and-text list model. Each method returns the
 * builder, so calls can be strung together, and IconTextModel_ implements it with its own type as
 * the return. The id overloads set the identity Epoxy uses to match models across updates. The
 * layout setter picks the row layout, and the listener setters are typed to IconTextModel_ and its
 * Holder.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IconTextModelBuilder {

    /**
     * Any one of these id overloads sets the model's identity, and IconTextModel_ passes each one
     * straight to its parent.
     */
    IconTextModelBuilder id(long id);

    IconTextModelBuilder id(long id1, long id2);

    IconTextModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    IconTextModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    IconTextModelBuilder id(
            @androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    IconTextModelBuilder id(@androidx.annotation.Nullable Number... id);

    IconTextModelBuilder layout(@LayoutRes int layoutRes);

    IconTextModelBuilder onBind(
            OnModelBoundListener<IconTextModel_, IconTextModel.Holder> listener);

    IconTextModelBuilder onUnbind(
            OnModelUnboundListener<IconTextModel_, IconTextModel.Holder> listener);

    IconTextModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<IconTextModel_, IconTextModel.Holder> listener);

    IconTextModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<IconTextModel_, IconTextModel.Holder> listener);

    IconTextModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The label can be given as a string resource through text or as a plain String through
     * textString, and the two are stored separately.
     */
    IconTextModelBuilder text(@StringRes int text);

    IconTextModelBuilder textString(@NotNull String textString);

    IconTextModelBuilder details(@NotNull String details);

    IconTextModelBuilder icon(@DrawableRes int icon);

    /**
     * The click listener takes no arguments and may be null, as its annotation shows.
     */
    IconTextModelBuilder clickListener(@Nullable Function0<Unit> clickListener);
}
