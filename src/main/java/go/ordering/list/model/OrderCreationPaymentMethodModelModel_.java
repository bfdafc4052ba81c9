/*
 * Holds the state of one payment-method row in an Epoxy list and applies it to an
 * OrderCreationPaymentMethodModel view that it creates in code rather than from a layout resource.
 * Chainable setters store the icon, name, loading, enabled, removal and checked-layout values plus
 * two KeyedClickListener callbacks. Each setter calls onMutation first, and the two listener
 * setters also mark bits 9 and 10 of setRequired_epoxyGeneratedModel, which addTo checks. At bind
 * time every value is pushed to the view, or, when a previous model of this class is supplied,
 * only the values that differ; unbind clears the view. equals and hashCode decide whether a
 * rebuilt row counts as changed.
 */
package go.ordering.list.model;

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

public class OrderCreationPaymentMethodModelModel_ extends EpoxyModel<OrderCreationPaymentMethodModel> implements GeneratedModel<OrderCreationPaymentMethodModel>, OrderCreationPaymentMethodModelModelBuilder {
    /**
     * Lifecycle listeners are optional; equals and hashCode look only at whether each one is null,
     * not at which instance is set.
     */
    public OnModelBoundListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bits of this set record which required properties have been given; only index 9
     * (clickListener) and index 10 (removeListener) are set or read here, and reset clears them
     * all.
     */
    public final BitSet setRequired_epoxyGeneratedModel = new BitSet(11);
    /**
     * Passed unchanged to setIconRes; it is 0 until iconRes(...) is called and again after reset.
     */
    public int iconRes_Int = 0;
    public boolean iconVisibility_Boolean = false;
    public boolean loading_Boolean = false;
    public boolean methodEnabled_Boolean = false;
    /**
     * May stay null; equals, hashCode and the diffing bind all compare it null-safely.
     */
    @Nullable
    public String name_String = null;
    public boolean canRemoved_Boolean = false;
    public boolean removedProgressVisibility_Boolean = false;
    public boolean removedProgressEnabling_Boolean = false;
    public boolean checkedLayout_Boolean = false;
    /**
     * Null from construction until clickListener(...) is called, despite the annotation; addTo
     * refuses the model while bit 9 is still clear.
     */
    @NotNull
    public KeyedClickListener clickListener_KeyedClickListener;
    /**
     * Null until removeListener(...) is called; addTo refuses the model while bit 10 is still
     * clear.
     */
    @NotNull
    public KeyedClickListener removeListener_KeyedClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The base registration and debug validation run before the required-property checks, so a
        // missing listener surfaces as an IllegalStateException while the controller is adding
        // this model.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 9 is set only by clickListener(...), so a model that was reset, or never given a
        // click listener, fails here.
        if (!setRequired_epoxyGeneratedModel.get(9)) {
            throw new IllegalStateException("A value is required for setClickListener");
        }
        if (!setRequired_epoxyGeneratedModel.get(10)) {
            throw new IllegalStateException("A value is required for setRemoveListener");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderCreationPaymentMethodModelModel_)) return false;
        // The base comparison runs first; the checks below then cover every property this class
        // adds.
        if (!super.equals(o)) return false;
        OrderCreationPaymentMethodModelModel_ that = (OrderCreationPaymentMethodModelModel_) o;
        // Only presence matters: two models whose bind listeners are different non-null objects
        // still compare equal, so swapping one listener for another does not by itself count as a
        // change.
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
        if (loading_Boolean != that.loading_Boolean) {
            return false;
        }
        if (methodEnabled_Boolean != that.methodEnabled_Boolean) {
            return false;
        }
        // Null-safe: two nulls are equal, while null against any string is not.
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
        // Listeners are compared with their own equals, so how KeyedClickListener defines equality
        // decides whether rebuilding a row with a fresh listener counts as a change and triggers a
        // rebind.
        if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
            return false;
        }
        if (removeListener_KeyedClickListener != null ? !removeListener_KeyedClickListener.equals(that.removeListener_KeyedClickListener) : that.removeListener_KeyedClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, so equal models hash equally; lifecycle listeners add 1
        // or 0 by presence only. Example: with base hash h and none of the four listeners set, the
        // first four steps give 31*31*31*31*h, which is 923521*h, with int overflow wrapping
        // silently.
        int _result = super.hashCode();
        _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + iconRes_Int;
        _result = 31 * _result + (iconVisibility_Boolean ? 1 : 0);
        _result = 31 * _result + (loading_Boolean ? 1 : 0);
        _result = 31 * _result + (methodEnabled_Boolean ? 1 : 0);
        _result = 31 * _result + (name_String != null ? name_String.hashCode() : 0);
        _result = 31 * _result + (canRemoved_Boolean ? 1 : 0);
        _result = 31 * _result + (removedProgressVisibility_Boolean ? 1 : 0);
        _result = 31 * _result + (removedProgressEnabling_Boolean ? 1 : 0);
        _result = 31 * _result + (checkedLayout_Boolean ? 1 : 0);
        _result = 31 * _result + (clickListener_KeyedClickListener != null ? clickListener_KeyedClickListener.hashCode() : 0);
        _result = 31 * _result + (removeListener_KeyedClickListener != null ? removeListener_KeyedClickListener.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Lists the eleven row properties but none of the lifecycle listeners, then appends the
        // base class's own text.
        return "OrderCreationPaymentMethodModelModel_{" +
                "iconRes_Int=" + iconRes_Int +
                ", iconVisibility_Boolean=" + iconVisibility_Boolean +
                ", loading_Boolean=" + loading_Boolean +
                ", methodEnabled_Boolean=" + methodEnabled_Boolean +
                ", name_String=" + name_String +
                ", canRemoved_Boolean=" + canRemoved_Boolean +
                ", removedProgressVisibility_Boolean=" + removedProgressVisibility_Boolean +
                ", removedProgressEnabling_Boolean=" + removedProgressEnabling_Boolean +
                ", checkedLayout_Boolean=" + checkedLayout_Boolean +
                ", clickListener_KeyedClickListener=" + clickListener_KeyedClickListener +
                ", removeListener_KeyedClickListener=" + removeListener_KeyedClickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is built in buildView, so asking for a layout resource always fails;
        // layout(...) below refuses one for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public OrderCreationPaymentMethodModel buildView(ViewGroup parent) {
        // Creates a new view on each call from the parent's context; its width fills the parent
        // and its height wraps the content.
        OrderCreationPaymentMethodModel v = new OrderCreationPaymentMethodModel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ canRemoved(boolean canRemoved) {
        // onMutation lets the base class track edits made after this model was added to a
        // controller; together with validateStateHasNotChangedSinceAdded in the bind hooks, this
        // reports changes to an added model. Every setter below calls it before assigning.
        onMutation();
        this.canRemoved_Boolean = canRemoved;
        return this;
    }

    public boolean canRemoved() {
        return canRemoved_Boolean;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ checkedLayout(boolean checkedLayout) {
        onMutation();
        this.checkedLayout_Boolean = checkedLayout;
        return this;
    }

    public boolean checkedLayout() {
        return checkedLayout_Boolean;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ clickListener(@NotNull
                                                               KeyedClickListener clickListener) {
        // Rejected before bit 9 is set, so a failed call leaves both the bit and the previous
        // listener as they were.
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener cannot be null");
        }
        // Marks the required property as given; only reset clears this bit again.
        setRequired_epoxyGeneratedModel.set(9);
        onMutation();
        this.clickListener_KeyedClickListener = clickListener;
        return this;
    }

    @NotNull
    public KeyedClickListener clickListener() {
        return clickListener_KeyedClickListener;
    }

    @Override
    public void handlePostBind(final OrderCreationPaymentMethodModel object, int position) {
        // The bind listener runs after the view is bound, and the validation that follows reports
        // a listener that changed this model during the call.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final OrderCreationPaymentMethodModel object, final int position) {
        // Runs before bind, catching edits made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ hide() {
        // Returns this concrete type so calls can keep chaining with this class's setters; show,
        // the id overloads and spanSizeOverride below do the same.
        super.hide();
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ iconRes(int iconRes) {
        onMutation();
        this.iconRes_Int = iconRes;
        return this;
    }

    public int iconRes() {
        return iconRes_Int;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ iconVisibility(boolean iconVisibility) {
        onMutation();
        this.iconVisibility_Boolean = iconVisibility;
        return this;
    }

    public boolean iconVisibility() {
        return iconVisibility_Boolean;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ layout(@LayoutRes int layoutRes) {
        // Always throws, because views of this model are created in code by buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ loading(boolean loading) {
        onMutation();
        this.loading_Boolean = loading;
        return this;
    }

    public boolean loading() {
        return loading_Boolean;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ methodEnabled(boolean methodEnabled) {
        onMutation();
        this.methodEnabled_Boolean = methodEnabled;
        return this;
    }

    public boolean methodEnabled() {
        return methodEnabled_Boolean;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ name(@Nullable String name) {
        onMutation();
        this.name_String = name;
        return this;
    }

    @Nullable
    public String name() {
        return name_String;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ onBind(OnModelBoundListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ onUnbind(OnModelUnboundListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ removeListener(@NotNull
                                                                KeyedClickListener removeListener) {
        if (removeListener == null) {
            throw new IllegalArgumentException("removeListener cannot be null");
        }
        // Bit 10 is the one that addTo checks for removeListener.
        setRequired_epoxyGeneratedModel.set(10);
        onMutation();
        this.removeListener_KeyedClickListener = removeListener;
        return this;
    }

    @NotNull
    public KeyedClickListener removeListener() {
        return removeListener_KeyedClickListener;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ removedProgressEnabling(boolean removedProgressEnabling) {
        onMutation();
        this.removedProgressEnabling_Boolean = removedProgressEnabling;
        return this;
    }

    public boolean removedProgressEnabling() {
        return removedProgressEnabling_Boolean;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ removedProgressVisibility(boolean removedProgressVisibility) {
        onMutation();
        this.removedProgressVisibility_Boolean = removedProgressVisibility;
        return this;
    }

    public boolean removedProgressVisibility() {
        return removedProgressVisibility_Boolean;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ reset() {
        // Returns every property to its field default and clears all required bits, so both
        // clickListener and removeListener must be set again before the next addTo.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        setRequired_epoxyGeneratedModel.clear();
        iconRes_Int = 0;
        iconVisibility_Boolean = false;
        loading_Boolean = false;
        methodEnabled_Boolean = false;
        name_String = null;
        canRemoved_Boolean = false;
        removedProgressVisibility_Boolean = false;
        removedProgressEnabling_Boolean = false;
        checkedLayout_Boolean = false;
        clickListener_KeyedClickListener = null;
        removeListener_KeyedClickListener = null;
        // Base state is reset last, after this class's own fields.
        super.reset();
        return this;
    }

    @Override
    public void unbind(OrderCreationPaymentMethodModel object) {
        // The unbind listener still sees the populated view, because clear() runs only after the
        // listener returns.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.clear();
    }

    @Override
    public void bind(OrderCreationPaymentMethodModel object) {
        // Full bind pushes all eleven values in a fixed order, whatever the view already shows.
        super.bind(object);
        object.setName(name());
        object.setCheckedLayout(checkedLayout());
        object.canRemoved(canRemoved());
        object.removedProgressVisibility(removedProgressVisibility());
        object.setClickListener(clickListener());
        object.setLoading(loading());
        object.setMethodEnabled(methodEnabled());
        object.setIconRes(iconRes());
        object.setRemoveListener(removeListener());
        object.iconVisibility(iconVisibility());
        object.removedProgressEnabling(removedProgressEnabling());
    }

    /**
     * Binds only the properties that differ from the previously bound model.
     */
    @Override
    public void bind(OrderCreationPaymentMethodModel object, EpoxyModel previousModel) {
        // A null previous model, or one of another class, fails instanceof, so the view gets the
        // full bind instead.
        if (!(previousModel instanceof OrderCreationPaymentMethodModelModel_)) {
            bind(object);
            return;
        }
        OrderCreationPaymentMethodModelModel_ that = (OrderCreationPaymentMethodModelModel_) previousModel;
        // The base bind is called directly rather than through bind(object), so only the setters
        // for changed values run below.
        super.bind(object);
        // A change from a name to null still calls setName(null), because the null-safe test
        // treats that as a difference.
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
        // Listener changes follow KeyedClickListener.equals, as in equals above.
        if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
            object.setClickListener(clickListener_KeyedClickListener);
        }
        // Example: if the previous model had loading false and this one has loading true, with
        // everything else equal, setLoading(true) is the only view setter called.
        if (loading_Boolean != that.loading_Boolean) {
            object.setLoading(loading_Boolean);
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

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    OrderCreationPaymentMethodModel object) {
        // The model's own listener is notified before the base class handles the event.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OrderCreationPaymentMethodModel object) {
        // As above, the registered listener runs before the base handling of the state change.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener) {
        // Setting a visibility listener counts as a mutation like any property, even though equals
        // only sees whether it is null.
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderCreationPaymentMethodModelModel_, OrderCreationPaymentMethodModel> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ id(@androidx.annotation.Nullable CharSequence key,
                                                    @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderCreationPaymentMethodModelModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Every row spans the full width of a grid: with totalSpanCount 3 it returns 3 for any
        // position or item count.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Constant for every instance, so no property of the row changes the view type this model
        // reports.
        return 0;
    }

}
