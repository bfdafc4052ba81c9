package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

/**
 * A builder interface to set attributes for a model of type {@link PeriodPartPicker}.
 */
public interface PeriodPartPickerModelBuilder {

    /**
     * The id lets the list diff match this item across rebuilds, so it should stay stable for the
     * same picker. The overloads only differ in how the key is formed.
     */
    PeriodPartPickerModelBuilder id(long id);

    PeriodPartPickerModelBuilder id(long id1, long id2);

    PeriodPartPickerModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    PeriodPartPickerModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

    PeriodPartPickerModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... key2);

    PeriodPartPickerModelBuilder id(@androidx.annotation.Nullable Number... keys);

    /**
     * Optional; null leaves the picker without an initial date.
     */
    PeriodPartPickerModelBuilder initialDate(@Nullable LocalDate initialDate);

    /**
     * Required. PeriodPartPickerModel_ rejects null here and fails in addTo if this was never
     * called.
     */
    PeriodPartPickerModelBuilder defaultDate(@NotNull LocalDate defaultDate);

    PeriodPartPickerModelBuilder maxDate(@Nullable LocalDate maxDate);

    PeriodPartPickerModelBuilder minDate(@Nullable LocalDate minDate);

    /**
     * Required in the same way as defaultDate: null throws, and leaving it unset fails in addTo.
     */
    PeriodPartPickerModelBuilder tag(@NotNull String tag);

    /**
     * A string resource id. 0 means no title was set.
     */
    PeriodPartPickerModelBuilder title(@StringRes int title);

    /**
     * The model compares this listener only by null or non-null, so swapping one lambda for
     * another may not reach an already bound view.
     */
    PeriodPartPickerModelBuilder dateChangeListener(
            @Nullable Function1<? super LocalDate, Unit> dateChangeListener);

    /**
     * Set a custom span size callback to allow this model to take up more (or all) span count.
     */
    PeriodPartPickerModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Register a listener that will be called when this model is bound to a view.
     *
     * @see #onUnbind(OnModelUnboundListener)
     */
    PeriodPartPickerModelBuilder onBind(OnModelBoundListener<PeriodPartPickerModel_, PeriodPartPicker> onModelBoundListener);

    /**
     * Register a listener that will be called when this model is unbound from a view.
     *
     * @see #onBind(OnModelBoundListener)
     */
    PeriodPartPickerModelBuilder onUnbind(
            OnModelUnboundListener<PeriodPartPickerModel_, PeriodPartPicker> onModelUnboundListener);

    /**
     * Register a listener that will be called when a view attached to this model becomes partially or
     * fully visible on the screen.
     *
     * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
     */
    PeriodPartPickerModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PeriodPartPickerModel_, PeriodPartPicker> onModelVisibilityChangedListener);

    /**
     * Register a listener that will be called when a model becomes visible on the screen, or is no
     * longer visible, which can be distinguished through the state passed to the callback.
     *
     * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
     */
    PeriodPartPickerModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PeriodPartPickerModel_, PeriodPartPicker> onModelVisibilityStateChangedListener);
}
