/*
 * Declares the chainable setter contract for a full-width list row that shows a past delivery
 * contact. Each method returns the builder, so a caller can set the row's id, span size, lifecycle
 * and visibility listeners, and display values in one expression before adding the row to a
 * controller.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.dialog;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface HistoryContactModelModelBuilder {

    HistoryContactModelModelBuilder id(long id);

    HistoryContactModelModelBuilder id(long id, long id2);

    HistoryContactModelModelBuilder id(@Nullable CharSequence key);

    HistoryContactModelModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Variant that forms the id from one key plus any number of further keys.
     */
    HistoryContactModelModelBuilder id(
            @Nullable CharSequence key,
            @Nullable CharSequence... otherKeys
    );

    HistoryContactModelModelBuilder id(@Nullable Number... otherIds);

    HistoryContactModelModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );

    HistoryContactModelModelBuilder onBind(
            OnModelBoundListener<HistoryContactModelModel_, HistoryContactModel> onModelBound
    );

    HistoryContactModelModelBuilder onUnbind(
            OnModelUnboundListener<HistoryContactModelModel_, HistoryContactModel> onModelUnbound
    );

    HistoryContactModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HistoryContactModelModel_, HistoryContactModel> onModelVisibilityChanged
    );

    HistoryContactModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HistoryContactModelModel_, HistoryContactModel> onModelVisibilityStateChanged
    );

    /**
     * Passed straight to the view's setCheckedSilent when the row is bound.
     */
    HistoryContactModelModelBuilder checkedSilent(boolean checkedSilent);

    /**
     * The implementing model throws IllegalArgumentException on null, and refuses to be added to a
     * controller until this has been called.
     */
    HistoryContactModelModelBuilder title(@NotNull CharSequence title);

    HistoryContactModelModelBuilder description(@NotNull CharSequence description);

    /**
     * Null is allowed here, unlike title and description, and the field defaults to null.
     */
    HistoryContactModelModelBuilder selectedListener(@org.jetbrains.annotations.Nullable Function0<Unit> selectedListener);
}
