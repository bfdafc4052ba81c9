/*
 * Describes one full-width header row of an Epoxy list, holding a title, a HeaderButtonState and
 * an optional click listener, and pushes them onto a ProgressHeaderView it creates in code. A
 * caller chains the setters, then addTo refuses the model unless title and state were both set, as
 * recorded in assignedFlags_. Each setter calls onMutation before writing, and handlePreBind and
 * handlePostBind check that the state has not changed since the model was added. bind copies every
 * property to the view, or only those that differ from a previous model, and unbind detaches the
 * click listener.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import android.view.View;
import android.view.ViewGroup;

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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.HeaderButtonState;

/**
 * A [ProgressHeaderViewModel_] by Epoxy
 */
public class ProgressHeaderViewModel_ extends EpoxyModel<ProgressHeaderView> implements GeneratedModel<ProgressHeaderView>, ProgressHeaderViewModelBuilder {
    /**
     * Lifecycle callbacks set through the builder; each may stay null, and equals and hashCode
     * look only at whether each is set, not at which object it is.
     */
    public OnModelBoundListener<ProgressHeaderViewModel_, ProgressHeaderView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ProgressHeaderViewModel_, ProgressHeaderView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ProgressHeaderViewModel_, ProgressHeaderView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ProgressHeaderViewModel_, ProgressHeaderView> onVisibilityChangedListener_epoxyGeneratedModel;
    @NotNull
    public String title;
    @NotNull
    public HeaderButtonState state;
    // Bit 0: title set, bit 1: state set
    public final BitSet assignedFlags_ = new BitSet(3);
    /**
     * Optional; null means bind gives the view no listener. Set either directly or as a wrapped
     * OnModelClickListener.
     */
    @Nullable
    public View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Title is checked before state: a model with neither set reports only the title message,
        // and one with only a title reports the state message.
        if (!assignedFlags_.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        } else if (!assignedFlags_.get(1)) {
            throw new IllegalStateException("A value is required for setState");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Only models of this class can match, and the base comparison runs before any field of
        // this class is looked at.
        if (!(o instanceof ProgressHeaderViewModel_)) return false;
        if (!super.equals(o)) return false;
        ProgressHeaderViewModel_ that = (ProgressHeaderViewModel_) o;
        // Listeners count only by presence, so two models holding different non-null listeners of
        // the same kind still compare equal here.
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
        // Title and state are compared by value with null-safe equals; null is only possible
        // before their setters run or after reset.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (state != null ? !state.equals(that.state) : that.state != null) {
            return false;
        }
        // Like the lifecycle listeners, the click listener counts only by presence.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: value hashes for title and state, 1 or 0 for each listener's presence,
        // folded with the multiply-by-31 step. For example, from a base hash h with only the bind
        // listener set, the first fold gives 31*h+1.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProgressHeaderViewModel_{" +
                "title_String=" + title +
                ", state_HeaderButtonState=" + state +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public void bind(ProgressHeaderView object) {
        // Full bind used when there is no previous model to compare with: the listener goes on
        // first, then title and state, so all three are set each time.
        super.bind(object);
        object.setClickListener(clickListener);
        object.setTitle(title);
        object.setState(state);
    }

    @Override
    public void bind(final ProgressHeaderView object, EpoxyModel otherModel) {
        // Without a previous model of this class to compare against, fall back to the full bind.
        if (!(otherModel instanceof ProgressHeaderViewModel_)) {
            bind(object);
            return;
        }
        ProgressHeaderViewModel_ that = (ProgressHeaderViewModel_) otherModel;
        super.bind(object);
        // Each property is pushed only when it differs from the previous model by the same test
        // equals uses; for example, if only state changed from one HeaderButtonState to another,
        // setState is the only setter called.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.setTitle(title);
        }
        if (state != null ? !state.equals(that.state) : that.state != null) {
            object.setState(state);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProgressHeaderView object) {
        // The stored listener is told first, then the base class handles the event.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleWidth, int visibleHeight, ProgressHeaderView object) {
        // Same order as above: the callback sees the visible percentages and sizes before the base
        // class does.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
    }

    @Override
    public ProgressHeaderViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Rejects null at runtime despite the annotation, marks bit 0 so addTo accepts the model, and
     * calls onMutation before the write so the base class can object to a change after the model
     * was added.
     */
    public ProgressHeaderViewModel_ title(@NotNull String title) {
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        assignedFlags_.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    @NotNull
    public String title() {
        return title;
    }

    /**
     * Same rules as title, marking bit 1.
     */
    public ProgressHeaderViewModel_ state(@NotNull HeaderButtonState state) {
        if (state == null) {
            throw new IllegalArgumentException("state cannot be null");
        }
        assignedFlags_.set(1);
        onMutation();
        this.state = state;
        return this;
    }

    @NotNull
    public HeaderButtonState state() {
        return state;
    }

    /**
     * Null is allowed and clears the listener; no flag is set because the listener is optional.
     */
    public ProgressHeaderViewModel_ clickListener(
            @Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener;
    }

    public ProgressHeaderViewModel_ clickListener(
            @Nullable OnModelClickListener<ProgressHeaderViewModel_, ProgressHeaderView> clickListener) {
        // Null clears the field; otherwise the model-aware listener is adapted into a
        // View.OnClickListener so bind can hand it to the view like any plain listener.
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ onBind(
            OnModelBoundListener<ProgressHeaderViewModel_, ProgressHeaderView> listener) {
        // Each lifecycle setter calls onMutation first and accepts null, which removes the
        // callback.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ onUnbind(
            OnModelUnboundListener<ProgressHeaderViewModel_, ProgressHeaderView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProgressHeaderViewModel_, ProgressHeaderView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ProgressHeaderViewModel_, ProgressHeaderView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProgressHeaderViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource; both asking for
        // one and setting one throw.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ProgressHeaderViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    /**
     * Clears every field and the required-value flags, so a reused model must get title and state
     * again before addTo succeeds.
     */
    @Override
    public ProgressHeaderViewModel_ reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedFlags_.clear();
        title = null;
        state = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public int getViewType() {
        // Zero rather than a layout id, consistent with this model having no layout resource.
        return 0;
    }

    @Override
    public ProgressHeaderView buildView(ViewGroup parent) {
        // The view fills the parent's width and wraps its content in height, and is built from the
        // parent's context.
        ProgressHeaderView v = new ProgressHeaderView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ProgressHeaderView object,
                              final int position) {
        // Fails if the model changed after it was added, before any property reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ProgressHeaderView object, int position) {
        // The bind callback runs before the check, so a callback that changes this model is
        // reported with the second message.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ProgressHeaderView object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaching the listener keeps a recycled view from calling back into this model's
        // listener after it has been unbound.
        object.setClickListener(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid of 3 spans it returns 3 and the header sits alone on its
        // row.
        return totalSpanCount;
    }
}
