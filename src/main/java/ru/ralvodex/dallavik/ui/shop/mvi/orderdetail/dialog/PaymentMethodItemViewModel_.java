/*
 * Holds the display state of one payment-method row in an Epoxy RecyclerView list and pushes that
 * state onto a PaymentMethodItemView that it builds in code rather than from a layout resource.
 * Callers chain the fluent setters to fill the fields and then add the model to an
 * EpoxyController, where addTo rejects it unless both click listeners were set, which is tracked
 * through bits 8 and 9 of assignedProperties. Binding copies every field to the view, or, when a
 * previous model of this type is supplied, only the fields that differ. equals and hashCode
 * compare all display fields but only the presence of the four lifecycle listeners, and unbind
 * runs the unbind listener before clearing the view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class PaymentMethodItemViewModel_ extends EpoxyModel<PaymentMethodItemView>
        implements GeneratedModel<PaymentMethodItemView>, PaymentMethodItemViewModelBuilder {
    /**
     * The four lifecycle listeners take part in equals and hashCode only through whether each is
     * null, so replacing one non-null listener with another does not make two models differ.
     */
    public OnModelBoundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Tracks the properties that must be assigned before the model is added; only bit 8 (click
     * listener) and bit 9 (remove listener) are ever set or read, and reset clears them all.
     */
    public final BitSet assignedProperties = new BitSet(10);
    /**
     * Passed to setIconRes on bind; stays 0 until iconRes is called or after reset.
     */
    public int iconRes_Int = 0;
    public boolean iconVisibility_Boolean = false;
    public boolean methodEnabled_Boolean = false;
    /**
     * May stay null; bind passes null straight through to setName, and equals treats two null
     * names as equal.
     */
    @Nullable
    public String name_String = null;
    public boolean canRemoved_Boolean = false;
    public boolean removedProgressVisibility_Boolean = false;
    public boolean removedProgressEnabling_Boolean = false;
    public boolean checkedLayout_Boolean = false;
    /**
     * Starts out null despite the annotation and is only filled by clickListener; addTo refuses
     * the model while this has not been assigned.
     */
    @NotNull
    public KeyedClickListener clickListener_KeyedClickListener;
    /**
     * Same rule as the click listener, with bit 9 recording the assignment.
     */
    @NotNull
    public KeyedClickListener removeListener_KeyedClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        // Validation runs after the base class has added the model, so the exceptions below are
        // raised once super.addTo has already been called.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only clickListener sets bit 8, so a model built without a click listener fails here;
        // reset clears the bit again, so a reused model must receive the listener anew.
        if (!assignedProperties.get(8)) {
            throw new IllegalStateException("A value is required for setClickListener");
        }
        if (!assignedProperties.get(9)) {
            throw new IllegalStateException("A value is required for setRemoveListener");
        }
    }

    @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentMethodItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaymentMethodItemViewModel_ that = (PaymentMethodItemViewModel_) o;
        // Only null-ness is compared here; two models with different bind callbacks still count as
        // equal, so changing just a callback does not by itself cause the row to be rebound.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (iconRes_Int != that.iconRes_Int) {
            return false;
        }
        if (iconVisibility_Boolean != that.iconVisibility_Boolean) {
            return false;
        }
        if (methodEnabled_Boolean != that.methodEnabled_Boolean) {
            return false;
        }
        // Null-safe comparison: two null names match, while a null name and a non-null name
        // differ.
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            return false;
        }
        if (canRemoved_Boolean != that.canRemoved_Boolean) {
            return false;
        }
        if (removedProgressVisibility_Boolean != that.removedProgressVisibility_Boolean) {
            return false;
        }
        if (removedProgressEnabling_Boolean != that.removedProgressEnabling_Boolean) {
            return false;
        }
        if (checkedLayout_Boolean != that.checkedLayout_Boolean) {
            return false;
        }
        // Equality rests on KeyedClickListener.equals; if that falls back to identity, passing a
        // fresh listener instance each time the list is rebuilt makes the models differ and the
        // row is rebound.
        if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if (removeListener_KeyedClickListener != null ? !removeListener_KeyedClickListener.equals(that.removeListener_KeyedClickListener) : that.removeListener_KeyedClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field so that equal models hash alike; each step multiplies by
        // 31 and adds the field's code, e.g. from a base hash h, a set bind listener gives 31h + 1
        // and an unset one gives 31h.
        int result = super.hashCode();
        // Listener presence contributes 1 or 0, matching the null-only comparison in equals.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + iconRes_Int;
        result = 31 * result + (iconVisibility_Boolean ? 1 : 0);
        result = 31 * result + (methodEnabled_Boolean ? 1 : 0);
        result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
        result = 31 * result + (canRemoved_Boolean ? 1 : 0);
        result = 31 * result + (removedProgressVisibility_Boolean ? 1 : 0);
        result = 31 * result + (removedProgressEnabling_Boolean ? 1 : 0);
        result = 31 * result + (checkedLayout_Boolean ? 1 : 0);
        result = 31 * result + (clickListener_KeyedClickListener != null ? clickListener_KeyedClickListener.hashCode() : 0);
        result = 31 * result + (removeListener_KeyedClickListener != null ? removeListener_KeyedClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the display fields and both click listeners but none of the lifecycle listeners,
        // then appends the base class text after the closing brace.
        return "PaymentMethodItemViewModel_{"
                +
                "iconRes_Int="
                + iconRes_Int
                +
                ", iconVisibility_Boolean="
                + iconVisibility_Boolean
                +
                ", methodEnabled_Boolean="
                + methodEnabled_Boolean
                +
                ", name_String="
                + name_String
                +
                ", canRemoved_Boolean="
                + canRemoved_Boolean
                +
                ", removedProgressVisibility_Boolean="
                + removedProgressVisibility_Boolean
                +
                ", removedProgressEnabling_Boolean="
                + removedProgressEnabling_Boolean
                +
                ", checkedLayout_Boolean="
                + checkedLayout_Boolean
                +
                ", clickListener_KeyedClickListener="
                + clickListener_KeyedClickListener
                +
                ", removeListener_KeyedClickListener="
                + removeListener_KeyedClickListener
                +
                "}"
                + super.toString();
    }

    @Override
    public void unbind(PaymentMethodItemView object) {
        // The unbind listener runs after the base class and before clear, so it still sees the
        // view with this model's values applied.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.clear();
    }

    /**
     * The view comes from buildView, so no layout resource exists; asking for one fails.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Setting a layout is rejected for the same reason, which keeps getDefaultLayout the only
     * layout source and it always throws.
     */
    @Override
    public PaymentMethodItemViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    /**
     * Each id overload delegates to the base class and returns this so that chained calls keep the
     * concrete model type.
     */
    @Override
    public PaymentMethodItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * hide and the show variants delegate and return this for the same chaining reason.
     */
    @Override
    public PaymentMethodItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The override is stored by the base class, but getSpanSize below does not consult it and
     * returns the full span count.
     */
    @Override
    public PaymentMethodItemViewModel_ spanSizeOverride(@androidx.annotation.Nullable
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * @param iconRes
     *         Payment method icon res
     */
    @Override
    public PaymentMethodItemViewModel_ iconRes(int iconRes) {
        // Every setter calls onMutation before writing, letting the Epoxy base class report a
        // model that is changed after being added to a controller.
        onMutation();
        this.iconRes_Int = iconRes;
        return this;
    }

    /**
     * @return Payment method icon res
     */
    public int iconRes() {
        return iconRes_Int;
    }

    /**
     * @param iconVisibility
     *         Visibility of payment method icon
     */
    @Override
    public PaymentMethodItemViewModel_ iconVisibility(boolean iconVisibility) {
        onMutation();
        this.iconVisibility_Boolean = iconVisibility;
        return this;
    }

    /**
     * @return Visibility of payment method icon
     */
    public boolean iconVisibility() {
        return iconVisibility_Boolean;
    }

    /**
     * @param methodEnabled
     *         Payment method enabled indicator
     */
    @Override
    public PaymentMethodItemViewModel_ methodEnabled(boolean methodEnabled) {
        onMutation();
        this.methodEnabled_Boolean = methodEnabled;
        return this;
    }

    /**
     * @return Payment method enabled indicator
     */
    public boolean methodEnabled() {
        return methodEnabled_Boolean;
    }

    /**
     * @param name
     *         Payment method name
     */
    @Override
    public PaymentMethodItemViewModel_ name(@Nullable String name) {
        // Accepts null; bind and equals both handle a null name.
        onMutation();
        this.name_String = name;
        return this;
    }

    /**
     * @return Payment method name
     */
    @Nullable
    public String name() {
        return name_String;
    }

    /**
     * @param canRemoved
     *         Can be removed indicator
     */
    @Override
    public PaymentMethodItemViewModel_ canRemoved(boolean canRemoved) {
        onMutation();
        this.canRemoved_Boolean = canRemoved;
        return this;
    }

    /**
     * @return Can be removed indicator
     */
    public boolean canRemoved() {
        return canRemoved_Boolean;
    }

    /**
     * @param removedProgressVisibility
     *         Removal progress bar visibility
     */
    @Override
    public PaymentMethodItemViewModel_ removedProgressVisibility(boolean removedProgressVisibility) {
        onMutation();
        this.removedProgressVisibility_Boolean = removedProgressVisibility;
        return this;
    }

    /**
     * @return Removal progress bar visibility
     */
    public boolean removedProgressVisibility() {
        return removedProgressVisibility_Boolean;
    }

    /**
     * @param removedProgressEnabling
     *         Removal progress bar enabling.
     */
    @Override
    public PaymentMethodItemViewModel_ removedProgressEnabling(boolean removedProgressEnabling) {
        onMutation();
        this.removedProgressEnabling_Boolean = removedProgressEnabling;
        return this;
    }

    /**
     * @return Removal progress bar enabling.
     */
    public boolean removedProgressEnabling() {
        return removedProgressEnabling_Boolean;
    }

    /**
     * @param checkedLayout
     *         If layout should display checked state
     */
    @Override
    public PaymentMethodItemViewModel_ checkedLayout(boolean checkedLayout) {
        onMutation();
        this.checkedLayout_Boolean = checkedLayout;
        return this;
    }

    /**
     * @return If layout should display checked state
     */
    public boolean checkedLayout() {
        return checkedLayout_Boolean;
    }

    /**
     * @param clickListener
     *         Layout click interactions listener
     */
    @Override
    public PaymentMethodItemViewModel_ clickListener(@NotNull KeyedClickListener clickListener) {
        // The null check runs before bit 8 is set, so a rejected null leaves both the bit and the
        // current listener as they were.
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener cannot be null");
        }
        assignedProperties.set(8);
        onMutation();
        this.clickListener_KeyedClickListener = clickListener;
        return this;
    }

    /**
     * @return Layout click interactions listener
     */
    @NotNull
    public KeyedClickListener clickListener() {
        return clickListener_KeyedClickListener;
    }

    /**
     * @param removeListener
     *         Remove button click interactions listener
     */
    @Override
    public PaymentMethodItemViewModel_ removeListener(@NotNull KeyedClickListener removeListener) {
        // Same guard as the click listener; a successful call sets bit 9, which addTo requires.
        if (removeListener == null) {
            throw new IllegalArgumentException("removeListener cannot be null");
        }
        assignedProperties.set(9);
        onMutation();
        this.removeListener_KeyedClickListener = removeListener;
        return this;
    }

    /**
     * @return Remove button click interactions listener
     */
    @NotNull
    public KeyedClickListener removeListener() {
        return removeListener_KeyedClickListener;
    }

    /**
     * Passing null here removes the bind listener; no assignedProperties bit is involved, so these
     * listeners are optional.
     */
    @Override
    public PaymentMethodItemViewModel_ onBind(
            OnModelBoundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ onUnbind(
            OnModelUnboundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PaymentMethodItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Returns every field to its initial value and clears all required-property bits, so both
     * click listeners must be supplied again before the next addTo; the base class is reset last.
     */
    @Override
    public PaymentMethodItemViewModel_ reset() {
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedProperties.clear();
        iconRes_Int = 0;
        iconVisibility_Boolean = false;
        methodEnabled_Boolean = false;
        name_String = null;
        canRemoved_Boolean = false;
        removedProgressVisibility_Boolean = false;
        removedProgressEnabling_Boolean = false;
        checkedLayout_Boolean = false;
        clickListener_KeyedClickListener = null;
        removeListener_KeyedClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentMethodItemView object) {
        // The caller's listener is notified before the base class handles the same visibility
        // state change.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, PaymentMethodItemView object) {
        // Forwards all four measurements to the listener in the order height percent, width
        // percent, visible height, visible width, then lets the base class handle them.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Always occupies the whole row of a grid: with a spanCount of 3 the item takes all 3 spans
     * regardless of position or item count.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public PaymentMethodItemView buildView(ViewGroup parent) {
        // The view is created with the parent's context and given MarginLayoutParams with full
        // width and wrapped height, so it fills the row horizontally and sizes to its content
        // vertically.
        PaymentMethodItemView v = new PaymentMethodItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(final PaymentMethodItemView object) {
        // Full bind: copies all ten values to the view whatever it showed before; used for the
        // first bind and as the fallback of the diffing bind below.
        super.bind(object);
        object.setName(name_String);
        object.setCheckedLayout(checkedLayout_Boolean);
        object.canRemoved(canRemoved_Boolean);
        object.removedProgressVisibility(removedProgressVisibility_Boolean);
        object.setClickListener(clickListener_KeyedClickListener);
        object.setMethodEnabled(methodEnabled_Boolean);
        object.setIconRes(iconRes_Int);
        object.setRemoveListener(removeListener_KeyedClickListener);
        object.iconVisibility(iconVisibility_Boolean);
        object.removedProgressEnabling(removedProgressEnabling_Boolean);
    }

    @Override
    public void bind(final PaymentMethodItemView object, EpoxyModel previousModel) {
        // Only a previous model of this same type can be diffed field by field; any other model
        // falls back to the full bind.
        if (!(previousModel instanceof PaymentMethodItemViewModel_)) {
            bind(object);
            return;
        }
        PaymentMethodItemViewModel_ that = (PaymentMethodItemViewModel_) previousModel;
        // Both bind paths call super.bind exactly once.
        super.bind(object);
        // Each setter on the view is called only when the value changed; e.g. if the previous
        // model had checkedLayout false and this one true with all else equal, only
        // setCheckedLayout(true) is called.
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            object.setName(name_String);
        }
        if (checkedLayout_Boolean != that.checkedLayout_Boolean) {
            object.setCheckedLayout(checkedLayout_Boolean);
        }
        if (canRemoved_Boolean != that.canRemoved_Boolean) {
            object.canRemoved(canRemoved_Boolean);
        }
        if (removedProgressVisibility_Boolean != that.removedProgressVisibility_Boolean) {
            object.removedProgressVisibility(removedProgressVisibility_Boolean);
        }
        // Listener comparison uses KeyedClickListener.equals, the same test as in equals, so an
        // equal listener is not set again on the view.
        if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
            object.setClickListener(clickListener_KeyedClickListener);
        }
        if (methodEnabled_Boolean != that.methodEnabled_Boolean) {
            object.setMethodEnabled(methodEnabled_Boolean);
        }
        if (iconRes_Int != that.iconRes_Int) {
            object.setIconRes(iconRes_Int);
        }
        if (removeListener_KeyedClickListener != null ? !removeListener_KeyedClickListener.equals(that.removeListener_KeyedClickListener) : that.removeListener_KeyedClickListener != null) {
            object.setRemoveListener(removeListener_KeyedClickListener);
        }
        if (iconVisibility_Boolean != that.iconVisibility_Boolean) {
            object.iconVisibility(iconVisibility_Boolean);
        }
        if (removedProgressEnabling_Boolean != that.removedProgressEnabling_Boolean) {
            object.removedProgressEnabling(removedProgressEnabling_Boolean);
        }
    }

    /**
     * Returns the constant 0; no type can be taken from a layout because getDefaultLayout throws.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final PaymentMethodItemView object,
            final int position) {
        // Checks before binding that the model was not changed after being added to the
        // controller, naming the adapter position in the failure message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PaymentMethodItemView object, int position) {
        // The bind listener receives the model, the view and the adapter position once binding has
        // finished.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // A second check after binding catches changes made to the model during bind, including
        // any made by the bind listener just called.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }
}
