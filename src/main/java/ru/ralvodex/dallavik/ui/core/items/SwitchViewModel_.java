/*
 * Describes one SwitchView row in an Epoxy list and copies its data into the view. The setters
 * record a title (text or string resource), the checked state and two Boolean callbacks, calling
 * onMutation before each write. bind copies the fields to the view, either all at once or, when
 * Epoxy passes the previously bound model, only the fields that differ. The view is built in code
 * at full parent width, so both layout entry points throw. equals and hashCode cover the data but
 * treat every callback only as set or unset, and unbind detaches the two callbacks from the view.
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

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify!
 */
public class SwitchViewModel_ extends EpoxyModel<SwitchView> implements GeneratedModel<SwitchView>, SwitchViewModelBuilder {
    public OnModelBoundListener<SwitchViewModel_, SwitchView> onBindListener_epoxyGeneratedModel;

    public OnModelUnboundListener<SwitchViewModel_, SwitchView> onUnbindListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<SwitchViewModel_, SwitchView> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<SwitchViewModel_, SwitchView> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 means the title was given as text, and bit 1 means it was given as a string resource.
     * The title setters leave at most one of the two set, and bind reads them to choose the
     * setTitle overload. Only these two bits are ever touched.
     */
    public final BitSet titleSetFlags = new BitSet(5);

    @Nullable
    public CharSequence titleText = null;

    /**
     * 0 means no resource. The text title setter also writes 0 here.
     */
    @StringRes
    public int titleRes = 0;

    public boolean checkedValue = false;

    @Nullable
    public Function1<? super Boolean, Boolean> changeOverrideFunction = null;

    @Nullable
    public Function1<? super Boolean, Unit> changeListenerFunction = null;

    public SwitchViewModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time, which handlePreBind and handlePostBind later check
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource fails immediately.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SwitchViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SwitchViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SwitchViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SwitchViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SwitchViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
    }

    @Override
    public SwitchViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public SwitchViewModel_ layout(@LayoutRes int layoutRes) {
        // There is no layout to choose, so a chained layout call throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SwitchViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SwitchViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SwitchViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SwitchViewModel_ onBind(
            OnModelBoundListener<SwitchViewModel_, SwitchView> onModelBoundListener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public SwitchViewModel_ onUnbind(
            OnModelUnboundListener<SwitchViewModel_, SwitchView> onModelUnboundListener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public SwitchViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SwitchViewModel_, SwitchView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public SwitchViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SwitchViewModel_, SwitchView> onModelVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public SwitchViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public SwitchViewModel_ title(@Nullable CharSequence title) {
        // Choosing text sets bit 0, clears bit 1 and zeroes titleRes, so bind never sees both
        // forms. For example, title(someRes) followed by title("On") leaves bit 0 set, titleRes at
        // 0 and titleText as "On". title(null) still sets bit 0, which binds a null title.
        titleSetFlags.set(0);
        titleSetFlags.clear(1);
        titleRes = 0;
        onMutation();
        this.titleText = title;
        return this;
    }

    @Nullable
    public CharSequence titleCharSequence() {
        return titleText;
    }

    public SwitchViewModel_ title(@StringRes int titleRes) {
        // Mirror of the text setter: bit 1 on, bit 0 off, and titleText nulled before the resource
        // is stored.
        titleSetFlags.set(1);
        titleSetFlags.clear(0);
        titleText = null;
        onMutation();
        this.titleRes = titleRes;
        return this;
    }

    @StringRes
    public int titleInt() {
        return titleRes;
    }

    public SwitchViewModel_ checked(boolean checked) {
        onMutation();
        this.checkedValue = checked;
        return this;
    }

    public boolean checked() {
        return this.checkedValue;
    }

    public SwitchViewModel_ changeOverrider(@Nullable Function1<? super Boolean, Boolean> changeOverrider) {
        onMutation();
        this.changeOverrideFunction = changeOverrider;
        return this;
    }

    @Nullable
    public Function1<? super Boolean, Boolean> changeOverrider() {
        return this.changeOverrideFunction;
    }

    public SwitchViewModel_ changeListener(@Nullable Function1<? super Boolean, Unit> runnable) {
        onMutation();
        this.changeListenerFunction = runnable;
        return this;
    }

    @Nullable
    public Function1<? super Boolean, Unit> changeListener() {
        return this.changeListenerFunction;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, SwitchView view, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SwitchView view, EpoxyModel previousModel) {
        // Without a previous SwitchViewModel_ there is nothing to diff against, so every field is
        // bound.
        if (!(previousModel instanceof SwitchViewModel_)) {
            bind(view);
            return;
        }
        SwitchViewModel_ that = (SwitchViewModel_) previousModel;
        // super.bind is called here directly, because bind(view) would reapply every field.
        super.bind(view);
        // Each callback is pushed only when its set or unset state differs from the previous
        // model's, consistent with equals comparing callbacks by nullness alone.
        if ((changeListenerFunction == null) != (that.changeListenerFunction == null)) {
            view.setChangeListener(changeListenerFunction);
        }
        if ((changeOverrideFunction == null) != (that.changeOverrideFunction == null)) {
            view.setChangeOverrider(changeOverrideFunction);
        }
        if (checkedValue != that.checkedValue) {
            view.setChecked(checkedValue);
        }
        // Text now and text before means set only if the text differs. Text now but a resource or
        // nothing before means always set. A resource now means set if the id differs. Nothing now
        // but something before means clear the title.
        if (titleSetFlags.get(0)) {
            if (that.titleSetFlags.get(0)) {
                if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
                    view.setTitle(titleText);
                }
            } else {
                view.setTitle(titleText);
            }
        } else if (titleSetFlags.get(1)) {
            // If the previous model used text, its titleRes is 0, so any non-zero resource differs
            // and gets applied.
            if (titleRes != that.titleRes) {
                view.setTitle(titleRes);
            }
        } else if (that.titleSetFlags.get(0) || that.titleSetFlags.get(1)) {
            // Neither title setter ran, so titleText is still its default null here, and this
            // clears the title the previous model left on the reused view.
            view.setTitle(titleText);
        }
    }

    @Override
    public void bind(SwitchView view) {
        super.bind(view);
        // A full bind applies the callbacks before setChecked, so the checked value is set while
        // the current model's callbacks are attached.
        view.setChangeListener(changeListenerFunction);
        view.setChangeOverrider(changeOverrideFunction);
        view.setChecked(checkedValue);
        if (titleSetFlags.get(0)) {
            view.setTitle(titleText);
        } else if (titleSetFlags.get(1)) {
            view.setTitle(titleRes);
        } else {
            // With no title set, titleText is null, so the view gets a null title rather than
            // keeping an old one.
            view.setTitle(titleText);
        }
    }

    @Override
    public SwitchView buildView(ViewGroup parent) {
        SwitchView v = new SwitchView(parent.getContext());
        // MATCH_PARENT width with WRAP_CONTENT height makes the row fill the parent's width and
        // take only the height its content needs.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void unbind(SwitchView view) {
        // The unbind listener still sees the view with this model's callbacks attached. They are
        // cleared just after, so a recycled view does not call back into this model.
        super.unbind(view);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // clear listeners on this view
        view.setChangeOverrider(null);
        view.setChangeListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
        SwitchView view) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, SwitchView view) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void handlePostBind(SwitchView view, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SwitchViewModel_ reset(  ) {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the BitSet drops both title flags, so after reset a bind takes the no-title
        // branch.
        titleSetFlags.clear();
        titleText = null;
        titleRes = 0;
        checkedValue = false;
        changeOverrideFunction = null;
        changeListenerFunction = null;
        super.reset();
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SwitchViewModel_ that = (SwitchViewModel_) o;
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
        // Unlike the callbacks, titleText is compared by equals on its content, and titleRes and
        // checkedValue are compared by value.
        if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
            return false;
        }
        if (titleRes != that.titleRes) {
            return false;
        }
        if (checkedValue != that.checkedValue) {
            return false;
        }
        if ((changeOverrideFunction == null) != (that.changeOverrideFunction == null)) {
            return false;
        }
        if ((changeListenerFunction == null) != (that.changeListenerFunction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
        // titleRes enters the hash as is. For example, if the super hash and every earlier term
        // are 0, titleRes is 5, checked is true and both callbacks are null, the steps give 5,
        // then 156, then 4836, then 149916.
        result = 31 * result + (titleRes);
        result = 31 * result + (checkedValue ? 1 : 0);
        result = 31 * result + (changeOverrideFunction != null ? 1 : 0);
        result = 31 * result + (changeListenerFunction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the data fields are printed; the callbacks and listeners are left out.
        return "SwitchViewModel_{"
                +"title_CharSequence=" + titleText
                +", title_Int=" + titleRes
                +", checked_Boolean=" + checkedValue
                +"}"
                +super.toString();
    }
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row take every column of a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // The model has no layout to derive a view type from, so it reports a fixed 0.
        return 0;
    }
}
