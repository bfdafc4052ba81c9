/*
 * Holds the state of one checkable text row as an Epoxy model and pushes that state into a
 * MultipleSelectItemModelView built in code rather than from a layout resource. A controller sets
 * the text, checked flag and keyed listener through the chained setters, then adds the model.
 * addTo rejects the model if no text was given. When Epoxy binds a view, either every property is
 * applied, or only those that differ from the previous model for that row. The bound-listener
 * callback, a check that nothing mutated the model, and the view's setup call follow in that
 * order. equals and hashCode decide whether Epoxy treats a rebuilt row as changed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple;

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

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener;

public class MultipleSelectItemModelViewModel_ extends EpoxyModel<MultipleSelectItemModelView>
        implements GeneratedModel<MultipleSelectItemModelView>, MultipleSelectItemModelViewModelBuilder {
    public OnModelBoundListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that itemText was supplied, and addTo throws while it is clear. reset clears
     * it along with the fields.
     */
    public final BitSet setProperties = new BitSet(3);
    @NotNull
    public String itemText;
    /**
     * Defaults to unchecked when checked() is never called.
     */
    public boolean checked_Boolean = false;
    @Nullable
    public KeyedCheckedChangeListener checkedChangeListener_KeyedCheckedChangeListener = null;

    public boolean checked() {
        return checked_Boolean;
    }

    public @Nullable KeyedCheckedChangeListener checkedChangeListener() {
        return checkedChangeListener_KeyedCheckedChangeListener;
    }

    public @NotNull String itemText() {
        return itemText;
    }

    /**
     * The required-text check runs after the model has been added. A model without text therefore
     * still fails the whole build with IllegalStateException rather than being silently skipped.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setProperties.get(0)) {
            throw new IllegalStateException("A value is required for setItemText");
        }
    }

    /**
     * The four callback listeners count only by whether each is set, not by identity. A freshly
     * created lambda on each rebuild therefore does not make the row look changed. Text, checked
     * flag and the keyed change listener are compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MultipleSelectItemModelViewModel_)) return false;
        if (!super.equals(o)) return false;
        MultipleSelectItemModelViewModel_ that = (MultipleSelectItemModelViewModel_) o;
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
        if (itemText != null ? !itemText.equals(that.itemText) : that.itemText != null) {
            return false;
        }
        if (checked_Boolean != that.checked_Boolean) {
            return false;
        }
        if (checkedChangeListener_KeyedCheckedChangeListener != null
                ? !checkedChangeListener_KeyedCheckedChangeListener.equals(that.checkedChangeListener_KeyedCheckedChangeListener)
                : that.checkedChangeListener_KeyedCheckedChangeListener != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: listeners contribute 1 or 0 by presence, so two models that compare equal
     * always hash the same.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (itemText != null ? itemText.hashCode() : 0);
        result = 31 * result + (checked_Boolean ? 1 : 0);
        result = 31 * result + (checkedChangeListener_KeyedCheckedChangeListener != null ? checkedChangeListener_KeyedCheckedChangeListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultipleSelectItemModelViewModel_{" +
                "itemText_String=" + itemText +
                ", checked_Boolean=" + checked_Boolean +
                ", checkedChangeListener_KeyedCheckedChangeListener=" + checkedChangeListener_KeyedCheckedChangeListener +
                "}" + super.toString();
    }

    /**
     * Detaching the change listener keeps a recycled view from reporting checks to this model's
     * listener after it shows another row.
     */
    @Override
    public void unbind(MultipleSelectItemModelView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setCheckedChangeListener(null);
    }

    /**
     * Always takes the full row width. In a three-column grid this returns 3, so every option sits
     * on its own line.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void bind(final MultipleSelectItemModelView object) {
        super.bind(object);
        object.setItemText(itemText);
        object.setChecked(checked_Boolean);
        object.setCheckedChangeListener(checkedChangeListener_KeyedCheckedChangeListener);
    }

    /**
     * Partial rebind after a diff. Only properties that differ from the previous model reach the
     * view. For example, toggling checked from false to true calls setChecked alone and leaves the
     * text and listener untouched.
     */
    @Override
    public void bind(final MultipleSelectItemModelView object, EpoxyModel previousModel) {
        // With no comparable previous model, nothing can be diffed, so every property is applied.
        if (!(previousModel instanceof MultipleSelectItemModelViewModel_)) {
            bind(object);
            return;
        }
        MultipleSelectItemModelViewModel_ that = (MultipleSelectItemModelViewModel_) previousModel;
        super.bind(object);
        if (itemText != null ? !itemText.equals(that.itemText) : that.itemText != null) {
            object.setItemText(itemText);
        }
        if (checked_Boolean != that.checked_Boolean) {
            object.setChecked(checked_Boolean);
        }
        if (checkedChangeListener_KeyedCheckedChangeListener != null
                ? !checkedChangeListener_KeyedCheckedChangeListener.equals(that.checkedChangeListener_KeyedCheckedChangeListener)
                : that.checkedChangeListener_KeyedCheckedChangeListener != null) {
            object.setCheckedChangeListener(checkedChangeListener_KeyedCheckedChangeListener);
        }
    }

    /**
     * The view is created in code, filling the parent's width and sizing its height to its
     * content.
     */
    @Override
    public MultipleSelectItemModelView buildView(ViewGroup parent) {
        MultipleSelectItemModelView v = new MultipleSelectItemModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Models of this class never supply a layout resource, so asking for one fails.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Reports a fixed view type of 0 instead of one derived from a layout, because
     * getDefaultLayout cannot be used here.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public MultipleSelectItemModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Rejects any layout override for the same reason as getDefaultLayout.
     */
    @Override
    public MultipleSelectItemModelViewModel_ layout(
            @LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * onMutation runs before the field changes. This lets Epoxy reject a change to a model that
     * was already added to a controller.
     */
    @Override
    public MultipleSelectItemModelViewModel_ itemText(@NotNull String itemText) {
        // Null is rejected before bit 0 is set. A failed call therefore leaves the model still
        // counted as lacking text.
        if (itemText == null) {
            throw new IllegalArgumentException("itemText cannot be null");
        }
        setProperties.set(0);
        onMutation();
        this.itemText = itemText;
        return this;
    }

    /**
     * No tracking bit is set for checked or the listener, since both have usable defaults.
     */
    @Override
    public MultipleSelectItemModelViewModel_ checked(boolean checked) {
        onMutation();
        this.checked_Boolean = checked;
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ checkedChangeListener(
            @Nullable KeyedCheckedChangeListener checkedChangeListener) {
        onMutation();
        this.checkedChangeListener_KeyedCheckedChangeListener = checkedChangeListener;
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ onBind(
            OnModelBoundListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ onUnbind(
            OnModelUnboundListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Returns the model to its initial state, with no listeners, no text and unchecked, so it can
     * be reused. After this, addTo fails again until itemText is set.
     */
    @Override
    public MultipleSelectItemModelViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        setProperties.clear();
        itemText = null;
        checked_Boolean = false;
        checkedChangeListener_KeyedCheckedChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MultipleSelectItemModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Before binding, this fails if the model changed after being added to the controller,
     * reporting the adapter position.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final MultipleSelectItemModelView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first, then the mutation check catches any change made during
     * binding. setup runs last, once every setter has been applied to the view.
     */
    @Override
    public void handlePostBind(final MultipleSelectItemModelView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.setup();
    }

    /**
     * The user's listener sees the new visibility state before the base class handles it.
     */
    @Override
    public void onVisibilityStateChanged(final int visibilityState, final MultipleSelectItemModelView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Same ordering as onVisibilityStateChanged: the listener first, then the base class with
     * identical measurements.
     */
    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final MultipleSelectItemModelView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
