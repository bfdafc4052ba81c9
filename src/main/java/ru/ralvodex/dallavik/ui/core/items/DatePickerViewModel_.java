/*
 * Describes one full-width date picker row for an Epoxy list. Callers chain the setters to fill
 * the public fields, where hint and defaultDate are required, and then add the model to a
 * controller, where addTo checks those two values. When a view is needed, buildView constructs a
 * DatePickerView in code. The one-argument bind copies every field onto that view, while the
 * two-argument bind copies only the fields that differ from the previously bound model. Callbacks
 * are compared only by whether they are null, in equals, hashCode and that diffing bind, and
 * unbind detaches them from the view.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

/**
 * Implements the builder interface with covariant return types, so each chained call returns this
 * concrete model and its getters and other members stay reachable without a cast.
 */
public class DatePickerViewModel_ extends EpoxyModel<DatePickerView>
        implements GeneratedModel<DatePickerView>, DatePickerViewModelBuilder {
    /**
     * These four hook fields are written by onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged, and null means no hook; they are invoked from handlePostBind, unbind
     * and the two visibility callbacks.
     */
    public OnModelBoundListener<DatePickerViewModel_, DatePickerView> onModelBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<DatePickerViewModel_, DatePickerView> onModelUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<DatePickerViewModel_, DatePickerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<DatePickerViewModel_, DatePickerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Records which required setters have run. In this class only bit 1 (set by defaultDate) and
     * bit 5 (set by hint) are used, addTo reads them, and reset clears all bits. The 9 is only the
     * initial capacity.
     */
    public final BitSet assignedFlags = new BitSet(9);

    @Nullable
    public LocalDate initialDate = null;

    /**
     * Has no initializer, so it stays null until defaultDate(...) is called, and addTo rejects the
     * model while bit 1 is unset.
     */
    @NotNull
    public LocalDate defaultDate;

    public boolean cancelable = false;

    @Nullable
    public String error = null;

    /**
     * Defaults to 0, and bind passes that value to setHintRes unchanged.
     */
    @StringRes
    public int hintRes = 0;

    /**
     * Starts as null like defaultDate, and addTo rejects the model while bit 5 is unset.
     */
    @NotNull
    public String hint;

    public boolean editable = false;

    @Nullable
    public Function1<? super LocalDate, Unit> dateChangeListener = null;

    @Nullable
    public Function1<? super Unit, Unit> onClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);

        // The required-value checks run after the model is added, so a missing value throws from
        // this call. Hint is checked first, so when both values are missing the message names
        // setHint.
        addWithDebugValidation(controller);
        if (!assignedFlags.get(5)) {
            throw new IllegalStateException("A value is required for setHint");
        }
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setDefaultDate");
        }
    }


    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come from buildView instead of a layout id, so asking for one throws; layout(int)
        // below throws in the same way.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DatePickerView buildView(ViewGroup parent) {
        DatePickerView v = new DatePickerView(parent.getContext());
        // The view fills the parent's width and wraps its content in height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row: in a grid of 3 spans this returns 3 for any position and
        // item count.
        return totalSpanCount;
    }



    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DatePickerViewModel_)) return false;
        if (!super.equals(o)) return false;
        DatePickerViewModel_ that = (DatePickerViewModel_) o;
        // Listeners count only by nullness, so two models with equal data but different non-null
        // lambdas are equal, and replacing one lambda with another is not a difference.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe comparison: a null field matches only a null field, and otherwise
        // LocalDate.equals decides.
        if (initialDate != null ? !initialDate.equals(that.initialDate) : that.initialDate != null) {
            return false;
        }
        if (defaultDate != null ? !defaultDate.equals(that.defaultDate) : that.defaultDate != null) {
            return false;
        }
        if (cancelable != that.cancelable) {
            return false;
        }
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        if (hintRes != that.hintRes) {
            return false;
        }
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            return false;
        }
        if (editable != that.editable) {
            return false;
        }
        if ((dateChangeListener == null) != (that.dateChangeListener == null)) {
            return false;
        }
        if ((onClickListener == null) != (that.onClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals so that equal models hash equally: each listener adds 1 or 0, and data
        // fields add their own hash. For example, hintRes adds its raw int, so a different string
        // resource changes the result.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (initialDate != null ? initialDate.hashCode() : 0);
        result = 31 * result + (defaultDate != null ? defaultDate.hashCode() : 0);
        result = 31 * result + (cancelable ? 1 : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + hintRes;
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (editable ? 1 : 0);
        result = 31 * result + (dateChangeListener != null ? 1 : 0);
        // The reversed ternary gives the same 1-or-0 contribution as the other listener lines.
        result = 31 * result + (onClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out of the text, and the base model's string is appended after the
        // closing brace.
        return "DatePickerViewModel_{" +
                "initialDate_LocalDate=" + initialDate +
                ", defaultDate_LocalDate=" + defaultDate +
                ", cancelable_Boolean=" + cancelable +
                ", error_String=" + error +
                ", hintRes_Int=" + hintRes +
                ", hint_String=" + hint +
                ", editable_Boolean=" + editable +
                "}" +
                super.toString();
    }

    @Override
    public void handlePostBind(final DatePickerView object, int position) {
        // The bound hook runs before the check below, so a hook that changes this model makes the
        // check throw with the "during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final DatePickerView object, final int position) {
        // Runs before bind and catches changes made between adding the model to the controller and
        // binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DatePickerViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public DatePickerViewModel_ reset() {
        // Returns every field to its default, including the required ones to null, and clears the
        // flags. The model must then get hint and defaultDate again before addTo accepts it.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedFlags.clear();
        this.initialDate = null;
        this.defaultDate = null;
        this.cancelable = false;
        this.error = null;
        this.hintRes = 0;
        this.hint = null;
        this.editable = false;
        this.dateChangeListener = null;
        this.onClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(DatePickerView object) {
        super.unbind(object);
        // The unbind hook runs while the view still holds this model's callbacks, and they are
        // cleared only afterwards.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaches both callbacks so that a recycled view cannot invoke this model's lambdas.
        object.setDateChangeListener(null);
        // The cast selects the Function1 overload, because a bare null would be ambiguous with the
        // View.OnClickListener overload that every View has.
        object.setOnClickListener((Function1) null);
    }

    @Override
    public void bind(DatePickerView object) {
        super.bind(object);
        // Pushes every field in a fixed order, with hintRes before hint and defaultDate before
        // initialDate. The diffing bind below applies changes in the same order.
        object.setHintRes(hintRes);
        object.setOnClickListener(onClickListener);
        object.setHint(hint);
        object.setEditable(editable);
        object.setDefaultDate(defaultDate);
        object.setError(error);
        object.setInitialDate(initialDate);
        object.setCancelable(cancelable);
        object.setDateChangeListener(dateChangeListener);
    }

    /**
     * Binds only the values that differ from the previously bound model.
     */
    @Override
    public void bind(DatePickerView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the view gets a full
        // bind.
        if (!(previousModel instanceof DatePickerViewModel_)) {
            bind(object);
            return;
        }
        DatePickerViewModel_ that = (DatePickerViewModel_) previousModel;
        // Calls super.bind rather than bind(object) so that fields which did not change are not
        // set again.
        super.bind(object);
        if (this.hintRes != that.hintRes) {
            object.setHintRes(hintRes);
        }
        // Callbacks are diffed by nullness, as in equals: when the old and new values are both
        // non-null, the view keeps the callback set by the earlier bind.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            object.setOnClickListener(onClickListener);
        }
        // For example, hints "A" and "A" make no call, while null followed by "A" calls
        // setHint("A").
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            object.setHint(hint);
        }
        if (this.editable != that.editable) {
            object.setEditable(editable);
        }
        if (defaultDate != null ? !defaultDate.equals(that.defaultDate) : that.defaultDate != null) {
            object.setDefaultDate(defaultDate);
        }
        if (error != null ? !error.equals(that.error) : that.error != null) {
            object.setError(error);
        }
        if (initialDate != null ? !initialDate.equals(that.initialDate) : that.initialDate != null) {
            object.setInitialDate(initialDate);
        }
        if (this.cancelable != that.cancelable) {
            object.setCancelable(cancelable);
        }
        if ((dateChangeListener == null) != (that.dateChangeListener == null)) {
            object.setDateChangeListener(dateChangeListener);
        }
    }

    @Override
    public DatePickerViewModel_ onBind(
            OnModelBoundListener<DatePickerViewModel_, DatePickerView> listener) {
        // Like the other data and hook setters here, it calls onMutation before storing, so the
        // base model is told about every change, including changes made after the model was added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public DatePickerViewModel_ onUnbind(
            OnModelUnboundListener<DatePickerViewModel_, DatePickerView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public DatePickerViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DatePickerViewModel_, DatePickerView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public DatePickerViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<DatePickerViewModel_, DatePickerView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, DatePickerView view) {
        // The user's listener sees the visibility values before the base model processes them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DatePickerView view) {
        // Same order as above: the stored hook runs first, then the base handling.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * The default value is {@code false}.
     */
    public boolean cancelable() {
        return cancelable;
    }

    @Nullable
    public Function1<? super LocalDate, Unit> dateChangeListener() {
        return dateChangeListener;
    }

    /**
     * The default value is {@code false}.
     */
    public boolean editable() {
        return editable;
    }

    /**
     * The default value is {@code null}.
     */
    @Nullable
    public String error() {
        return error;
    }

    /**
     * The default value is {@code 0}.
     */
    @StringRes
    public int hintRes() {
        return hintRes;
    }

    /**
     * The default value is {@code null}.
     */
    @Nullable
    public LocalDate initialDate() {
        return initialDate;
    }

    @Nullable
    public Function1<? super Unit, Unit> onClickListener() {
        return onClickListener;
    }

    @Override
    public DatePickerViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DatePickerViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * This value is required.
     */
    @NotNull
    public LocalDate defaultDate() {
        // Despite the annotation, this returns null before defaultDate(...) is called or after
        // reset.
        return defaultDate;
    }

    /**
     * This value is required.
     */
    @NotNull
    public String hint() {
        // Returns null in the same cases as defaultDate(), before hint(...) or after reset.
        return hint;
    }

    /**
     * @param cancelable The default value is {@code false}.
     */
    @Override
    public DatePickerViewModel_ cancelable(boolean cancelable) {
        onMutation();
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Callback to be invoked when the date is changed
     *
     * @param dateChangeListener The default value is {@code null}.
     */
    @Override
    public DatePickerViewModel_ dateChangeListener(
            @Nullable Function1<? super LocalDate, Unit> dateChangeListener) {
        onMutation();
        this.dateChangeListener = dateChangeListener;
        return this;
    }

    /**
     * @param defaultDate This value is required.
     */
    @Override
    public DatePickerViewModel_ defaultDate(@NotNull LocalDate defaultDate) {
        // Null is rejected before bit 1 is set, so the flag only ever marks a real date.
        if (defaultDate == null) {
            throw new IllegalArgumentException("defaultDate cannot be null");
        }
        assignedFlags.set(1);
        onMutation();
        this.defaultDate = defaultDate;
        return this;
    }

    /**
     * @param editable The default value is {@code false}.
     */
    @Override
    public DatePickerViewModel_ editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    /**
     * @param error The default value is {@code null}.
     */
    @Override
    public DatePickerViewModel_ error(@Nullable String error) {
        onMutation();
        this.error = error;
        return this;
    }

    /**
     * @param hintRes The default value is {@code 0}.
     */
    @Override
    public DatePickerViewModel_ hintRes(@StringRes int hintRes) {
        onMutation();
        this.hintRes = hintRes;
        return this;
    }

    /**
     * @param hint This value is required.
     */
    @Override
    public DatePickerViewModel_ hint(@NotNull String hint) {
        if (hint == null) {
            throw new IllegalArgumentException("hint cannot be null");
        }
        // Mirrors defaultDate(...): null throws before bit 5 is set, so addTo's check sees only
        // real strings.
        assignedFlags.set(5);
        onMutation();
        this.hint = hint;
        return this;
    }

    /**
     * @param initialDate The default value is {@code null}.
     */
    @Override
    public DatePickerViewModel_ initialDate(@Nullable LocalDate initialDate) {
        onMutation();
        this.initialDate = initialDate;
        return this;
    }

    /**
     * @param onClickListener_func The default value is {@code null}.
     */
    @Override
    public DatePickerViewModel_ onClickListener(
            @Nullable Function1<? super Unit, Unit> onClickListener_func) {
        onMutation();
        // Stored in the field named onClickListener, which bind hands to the view's Function1
        // overload.
        this.onClickListener = onClickListener_func;
        return this;
    }

    /**
     * @param spanSizeOverride a {@link SpanSizeOverrideCallback} to determine the span size of
     * the
     *                         model
     */
    @Override
    public DatePickerViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
        // Stores the callback in the base model and returns this so that chaining keeps the
        // concrete type.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Not supported: the view is built in code rather than from a layout resource.
     */
    @Override
    public DatePickerViewModel_ layout(@LayoutRes int layoutRes) {
        // Always throws, matching getDefaultLayout, because the view is built in buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public DatePickerViewModel_ id(long id) {
        // Each id overload forwards to the base model's matching id method and returns this for
        // chaining.
        super.id(id);
        return this;
    }

    @Override
    public DatePickerViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DatePickerViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DatePickerViewModel_ id(@androidx.annotation.Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public DatePickerViewModel_ id(@androidx.annotation.Nullable CharSequence id1,
            @androidx.annotation.Nullable CharSequence... ids2) {
        super.id(id1, ids2);
        return this;
    }

    @Override
    public DatePickerViewModel_ id(@androidx.annotation.Nullable CharSequence id1, long id2) {
        super.id(id1, id2);
        return this;
    }
}
