/*
 * Epoxy model that builds a TitleModelView in code and pushes a horizontal padding and a title
 * onto it. Callers chain the builder setters; each one calls onMutation, stores its value and
 * returns the same model so calls can be chained. The title is held either as text or as a string
 * resource, and the BitSet records which form was chosen. The one-argument bind applies the marked
 * form, while the two-argument bind compares against the previously bound model and skips setters
 * whose values did not change. Optional listeners kept in public fields are called from the bind,
 * unbind and visibility callbacks, and equals and hashCode see them only as present or absent.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

import org.jetbrains.annotations.Nullable;

public class TitleModelViewModel_ extends EpoxyModel<TitleModelView>
        implements GeneratedModel<TitleModelView>, TitleModelViewModelBuilder {
    /**
     * Each of the four listener fields stays null until its builder method sets it and goes back
     * to null on reset. While a field is null, the matching callback only runs the superclass
     * behaviour.
     */
    public OnModelBoundListener<TitleModelViewModel_, TitleModelView> onBindListener_epoxyGeneratedModel;

    public OnModelUnboundListener<TitleModelViewModel_, TitleModelView> onUnbindListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<TitleModelViewModel_, TitleModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<TitleModelViewModel_, TitleModelView> onVisibilityChangedListener_epoxyGeneratedModel;

    // Bit 1: title set as text, bit 2: title set as string resource.
    public final BitSet assignedFields_epoxyGeneratedModel = new BitSet(3);

    /**
     * Null unless set. Every bind passes it straight to setPaddingHorizontal, null included.
     */
    @DimenRes
    @Nullable
    public Integer paddingHorizontal_Integer = null;

    /**
     * Meaningful only while bit 1 is set. The resource setter and reset both null it.
     */
    @Nullable
    public CharSequence title_CharSequence = null;

    /**
     * Meaningful only while bit 2 is set. The text setter resets it to 0, and 0 is also its value
     * after reset.
     */
    @StringRes
    public int title_Int = 0;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo has to run first. addWithDebugValidation then records the model's state,
        // which the validate calls in handlePreBind and handlePostBind later check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Sets the title as text; clears a title set as string resource.
     */
    @Override
    public TitleModelViewModel_ title(@Nullable CharSequence title) {
        // The bits are flipped so that exactly one title form is marked. title_Int is zeroed so
        // that equals and hashCode, which compare both title fields, do not see a stale resource
        // id.
        assignedFields_epoxyGeneratedModel.set(1);
        assignedFields_epoxyGeneratedModel.clear(2);
        title_Int = 0;
        // onMutation runs before the title field is written, so Epoxy can reject a change to a
        // model already added to a controller before the value is replaced.
        onMutation();
        this.title_CharSequence = title;
        return this;
    }

    /**
     * Get the current title text.
     */
    @Nullable
    public CharSequence titleCharSequence() {
        return title_CharSequence;
    }

    /**
     * Sets the horizontal padding as a dimension resource.
     */
    @Override
    public TitleModelViewModel_ paddingHorizontal(@DimenRes @Nullable Integer paddingHorizontal) {
        onMutation();
        this.paddingHorizontal_Integer = paddingHorizontal;
        return this;
    }

    /**
     * Get the current horizontal padding dimension resource.
     */
    @Nullable
    @DimenRes
    public Integer paddingHorizontal() {
        return paddingHorizontal_Integer;
    }

    /**
     * Sets the title as a string resource; clears a title set as text.
     */
    @Override
    public TitleModelViewModel_ title(@StringRes int title) {
        // Mirror of the text setter. Example: title("Hi") followed by title(42) leaves bit 2 set,
        // bit 1 clear and title_CharSequence null, so bind calls setTitle(42).
        assignedFields_epoxyGeneratedModel.set(2);
        assignedFields_epoxyGeneratedModel.clear(1);
        title_CharSequence = null;
        onMutation();
        this.title_Int = title;
        return this;
    }

    /**
     * Get the current title string resource.
     */
    @StringRes
    public int titleInt() {
        return title_Int;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // A view made by buildView has no layout resource, so a request for one fails instead of
        // returning a placeholder id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TitleModelViewModel_ onBind(
            OnModelBoundListener<TitleModelViewModel_, TitleModelView> listener) {
        // Replacing a listener counts as a mutation because listener presence takes part in equals
        // and hashCode.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModelViewModel_ onUnbind(OnModelUnboundListener<TitleModelViewModel_, TitleModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TitleModelViewModel_, TitleModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TitleModelViewModel_, TitleModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModelViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * The id overloads only narrow the return type so that a chain keeps access to the title and
     * padding setters. EpoxyModel computes the id itself.
     */
    @Override
    public TitleModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, TitleModelView object, final int position) {
        // Fails if a setter changed the model after addTo recorded its state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TitleModelView object, int position) {
        // The bound listener runs before the second check, so a listener that changes this model
        // makes that check fail.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(TitleModelView object) {
        // The superclass unbind runs first, and the listener is notified after it.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TitleModelView object) {
        // The listener hears about the new state before the superclass handles it.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleModelView object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TitleModelViewModel_ layout(@LayoutRes int layoutRes) {
        // Rejected for the same reason getDefaultLayout throws: the view is built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TitleModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TitleModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TitleModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TitleModelViewModel_ reset() {
        // Returns the model to its initial values: the listeners, both title bits and all three
        // attributes are cleared, and then the superclass resets its own state. No onMutation call
        // is made here.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedFields_epoxyGeneratedModel.clear();
        this.paddingHorizontal_Integer = null;
        this.title_CharSequence = null;
        this.title_Int = 0;
        super.reset();
        return this;
    }

    @Override
    public void bind(TitleModelView object) {
        // Padding is applied on every full bind, even when it is null. With neither title bit set,
        // the fallback passes a null title_CharSequence, which overwrites whatever title the
        // reused view showed before.
        super.bind(object);
        object.setPaddingHorizontal(paddingHorizontal_Integer);
        if (assignedFields_epoxyGeneratedModel.get(1)) {
            object.setTitle(title_CharSequence);
        } else if (assignedFields_epoxyGeneratedModel.get(2)) {
            object.setTitle(title_Int);
        } else {
            object.setTitle(title_CharSequence);
        }
    }

    @Override
    public void bind(TitleModelView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare against, so the full
        // bind runs.
        if (!(previousModel instanceof TitleModelViewModel_)) {
            bind(object);
            return;
        }
        TitleModelViewModel_ that = (TitleModelViewModel_) previousModel;
        super.bind(object);
        Integer paddingHorizontal_Integer = this.paddingHorizontal_Integer;
        // Null-safe inequality: the padding is set only when it changes, and a change between null
        // and a value counts as a change.
        if (paddingHorizontal_Integer != null ? !paddingHorizontal_Integer.equals(that.paddingHorizontal_Integer) : that.paddingHorizontal_Integer != null) {
            object.setPaddingHorizontal(paddingHorizontal_Integer);
        }
        // Text form. If the old model also held text, the setter runs only when the text differs.
        // If the old model held a resource or nothing, the setter runs unconditionally because the
        // form changed.
        if (assignedFields_epoxyGeneratedModel.get(1)) {
            if (that.assignedFields_epoxyGeneratedModel.get(1)) {
                if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
                    object.setTitle(title_CharSequence);
                }
            } else {
                object.setTitle(title_CharSequence);
            }
        } else if (assignedFields_epoxyGeneratedModel.get(2)) {
            // Only the ids are compared here. Example: the old model had text "A" with title_Int
            // 0, and this one has resource 42; 42 != 0, so setTitle(42) runs. An old model that
            // also held 42 skips the call.
            if (title_Int != that.title_Int) {
                object.setTitle(title_Int);
            }
        } else if (that.assignedFields_epoxyGeneratedModel.get(1) || that.assignedFields_epoxyGeneratedModel.get(2)) {
            object.setTitle(title_CharSequence);
        }
    }

    @Override
    public TitleModelView buildView(ViewGroup parent) {
        // The view is created in code with wrap-content width and height.
        TitleModelView v = new TitleModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TitleModelViewModel_)) {
            return false;
        }
        // EpoxyModel's own equality has to pass first. Listeners are then compared only by
        // presence, so two models holding different listener instances are equal. Padding and both
        // title fields are compared null-safely.
        if (super.equals(o)) {
            TitleModelViewModel_ that = (TitleModelViewModel_) o;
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
            if (paddingHorizontal_Integer != null ? !paddingHorizontal_Integer.equals(that.paddingHorizontal_Integer) : that.paddingHorizontal_Integer != null) {
                return false;
            }
            if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
                return false;
            }
            if (title_Int != that.title_Int) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field. Each listener contributes 1 or 0, which keeps the hash
        // consistent with the presence-only comparison.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (paddingHorizontal_Integer != null ? paddingHorizontal_Integer.hashCode() : 0);
        result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
        result = 31 * result + title_Int;
        return result;
    }

    @Override
    public int getViewType() {
        // Returns 0 rather than a layout id, since this model has no layout resource.
        return 0;
    }

    @Override
    public String toString() {
        // The listeners and the title bits are left out of the text.
        return "TitleModelViewModel_{"
                + "paddingHorizontal_Integer=" + paddingHorizontal_Integer
                + ", title_CharSequence=" + title_CharSequence
                + ", title_Int=" + title_Int
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a 3-column grid the value is 3 and the title fills
        // the row.
        return totalSpanCount;
    }
}
