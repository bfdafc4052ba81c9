/*
 * Holds the state for one order detail button row and applies it to a code-built
 * GoOrderDetailButton view. Setters call onMutation first, so the Epoxy library can reject changes
 * made after the model is added to a controller. addTo records the model's hash, and the pre-bind
 * and post-bind hooks check it has not changed. bind pushes the click listener, color and loading
 * flag to the view, or only the changed ones when a previous model is given. equals and hashCode
 * compare listeners only by whether they are set, so swapping one non-null listener for another
 * does not count as a change.
 */
package go.orderdetail.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class GoOrderDetailButtonModel_ extends EpoxyModel<GoOrderDetailButton>
        implements GeneratedModel<GoOrderDetailButton>, GoOrderDetailButtonModelBuilder {
    /**
     * Optional user callbacks; each is null until its setter is called and is invoked before the
     * matching library behavior.
     */
    public OnModelBoundListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Null means no color has been set; bind passes the null straight to the view.
     */
    @ColorRes
    @org.jetbrains.annotations.Nullable
    public Integer backgroundColor = null;

    public boolean isLoading = false;

    @org.jetbrains.annotations.Nullable
    public View.OnClickListener clickListener = null;

    @Override
    public void addTo(
            EpoxyController controller) {
        // Adding comes first so the hash recorded by the debug validation belongs to a model that
        // is already in the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public GoOrderDetailButton buildView(ViewGroup parent) {
        // The view is built in code, not inflated, with its width filling the parent and its
        // height wrapping its content.
        GoOrderDetailButton view = new GoOrderDetailButton(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoOrderDetailButton object, int position) {
        // Throws through the library check if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(GoOrderDetailButton object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            // The user callback runs before the check, so a callback that mutates the model is
            // caught by the validation below.
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoOrderDetailButton object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // User callback first, then the base class handling.
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoOrderDetailButton object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // This model has no layout resource, so asking for one always fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // The view type does not depend on any field, so every instance reports the same value.
        return 0;
    }

    @Override
    public void unbind(GoOrderDetailButton object) {
        // Clearing the click listener afterwards stops a recycled view from keeping this model's
        // handler.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener(null);
    }

    /**
     * 背景颜色，预定义颜色 R.color
     */
    @Override
    public GoOrderDetailButtonModel_ bgColor(@ColorRes @org.jetbrains.annotations.Nullable Integer backgroundColor) {
        // Must run before the field changes, so a model already added to a controller is rejected
        // before its state shifts.
        onMutation();
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Getter for the stored color resource id; may be null.
     */
    @ColorRes
    @org.jetbrains.annotations.Nullable
    public Integer bgColor() {
        return backgroundColor;
    }

    /**
     * 是否正在加载
     */
    @Override
    public GoOrderDetailButtonModel_ loading(boolean loading) {
        onMutation();
        this.isLoading = loading;
        return this;
    }

    public boolean loading() {
        return isLoading;
    }

    /**
     * 设置点击事件
     */
    @Override
    public GoOrderDetailButtonModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 设置点击事件
     */
    @Override
    public GoOrderDetailButtonModel_ clickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<GoOrderDetailButtonModel_, GoOrderDetailButton> clickListener) {
        // A null callback clears the handler; a non-null one is wrapped into a view listener that
        // passes this model and the bound view to the callback.
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public void bind(GoOrderDetailButton object) {
        super.bind(object);
        object.setClickListener(clickListener);
        object.setBgColor(backgroundColor);
        object.setLoading(isLoading);
    }

    @Override
    public void bind(GoOrderDetailButton object, EpoxyModel previousModel) {
        // A previous model of another class gives no fields to compare, so every property is set
        // again.
        if (!(previousModel instanceof GoOrderDetailButtonModel_)) {
            bind(object);
            return;
        }
        GoOrderDetailButtonModel_ that = (GoOrderDetailButtonModel_) previousModel;
        super.bind(object);
        // Only a switch between set and unset re-applies the listener, matching how equals treats
        // it.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        // Null-safe comparison: if this color is null and the previous one is 5, the condition
        // holds and the view gets null.
        if (this.backgroundColor != null ? !this.backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
            object.setBgColor(backgroundColor);
        }
        if (this.isLoading != that.isLoading) {
            object.setLoading(isLoading);
        }
    }

    @Override
    public GoOrderDetailButtonModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Fills the whole row: with a totalSpanCount of 4 it returns 4 at any position and item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public GoOrderDetailButtonModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ id(@androidx.annotation.Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelVisibilityChangedListener) {
        // Listener setters also mutate state, because equals and hashCode include whether each
        // listener is set.
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ onBind(
            OnModelBoundListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelBoundListener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ onUnbind(OnModelUnboundListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelUnboundListener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GoOrderDetailButtonModel_ layout(@LayoutRes int layoutRes) {
        // Matches getDefaultLayout: layout resources cannot be used with this code-built view.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoOrderDetailButtonModel_ reset() {
        // Restores the same defaults as the field initializers before the base model resets its
        // own state.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.backgroundColor = null;
        this.isLoading = false;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Prints the three view properties, then the base model's text.
        return "GoOrderDetailButtonModel_{" +
                "bgColor_Integer=" + backgroundColor +
                ", loading_Boolean=" + isLoading +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoOrderDetailButtonModel_)) {
            return false;
        }
        // Base model equality is checked before any field, so models that differ there are never
        // equal.
        if (!super.equals(o)) {
            return false;
        }
        GoOrderDetailButtonModel_ that = (GoOrderDetailButtonModel_) o;
        // Listeners count only by presence: two models holding different non-null click listeners
        // still compare equal.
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
        if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
            return false;
        }
        if (isLoading != that.isLoading) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 when set and 0 when null, so the hash agrees with the presence-only
        // rule in equals.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
        result = 31 * result + (isLoading ? 1 : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }
}
