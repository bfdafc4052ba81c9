/*
 * Describes one full-width list row that shows a GoSpecificationItemModelView, built in code, with
 * a title and a content string. Callers set both strings and any listeners through chained
 * setters; addTo rejects the model unless both were set, and bind pushes them into the view
 * through setContent and setTitle. When rebinding over an earlier model of the same class, each
 * string is compared on its own and only changed ones are pushed. Setters call onMutation before
 * writing, the bind hooks check the model was not changed after being added, and equals and
 * hashCode cover both strings and whether each listener is present.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.specification.model;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

public class GoSpecificationItemModelViewModel_ extends EpoxyModel<GoSpecificationItemModelView> implements
        GeneratedModel<GoSpecificationItemModelView>, GoSpecificationItemModelViewModelBuilder {

    /**
     * Optional listeners, null until set and null-checked before each call; reset clears all four.
     */
    public OnModelBoundListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> onBindListener_Epoxy_;
    public OnModelUnboundListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> onUnbindListener_Epoxy_;
    public OnModelVisibilityStateChangedListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> onVisibilityStateChangedListener_Epoxy_;
    public OnModelVisibilityChangedListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> onVisibilityChangedListener_Epoxy_;

    /**
     * Title and content are null only before their setters run or after reset, because the setters
     * refuse null.
     */
    @NotNull
    public String title;
    @NotNull
    public String content;

    /**
     * Two flags: bit 0 for title and bit 1 for content, each set by its setter and cleared by
     * reset.
     */
    public final BitSet requiredSetFlags = new BitSet(2);

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // A layout resource cannot be given because buildView constructs the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoSpecificationItemModelView buildView(ViewGroup parent) {
        GoSpecificationItemModelView view = new GoSpecificationItemModelView(parent.getContext());
        // The row fills the parent's width and takes its height from its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Content is checked before title. With neither set, the model fails with the setContent
        // message; with only content set, it fails with the setTitle message.
        if (!requiredSetFlags.get(1)) {
            throw new IllegalStateException("A value is required for setContent");
        }
        if (!requiredSetFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public GoSpecificationItemModelViewModel_ title(@NotNull String title) {
        // The null check runs before the flag is set, so a rejected call leaves the title still
        // marked as missing.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        requiredSetFlags.set(0);
        // onMutation is called before the new value is written, so the base class is notified of a
        // change to a model that may already sit in a controller.
        onMutation();
        this.title = title;
        return this;
    }

    @NotNull
    public String title() {
        return title;
    }

    @Override
    public GoSpecificationItemModelViewModel_ content(@NotNull String content) {
        // Same steps as title, but the call is recorded in bit 1.
        if (content == null) {
            throw new IllegalArgumentException("content cannot be null");
        }
        requiredSetFlags.set(1);
        onMutation();
        this.content = content;
        return this;
    }

    @NotNull
    public String content() {
        return content;
    }

    @Override
    public GoSpecificationItemModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the whole row: in a grid of 2 spans per row this returns 2 for every position.
        return totalSpanCount;
    }

    @Override
    public GoSpecificationItemModelViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Delegates to the base class and narrows the return type, so later chained calls reach
        // title(...) and content(...).
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ onBind(
            OnModelBoundListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener) {
        // Changing a listener counts as a mutation, since listener presence affects equals and
        // hashCode.
        onMutation();
        onBindListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ onUnbind(
            OnModelUnboundListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener) {
        onMutation();
        onUnbindListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener) {
        onMutation();
        onVisibilityStateChangedListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener) {
        onMutation();
        onVisibilityChangedListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public void handlePostBind(final GoSpecificationItemModelView object, int position) {
        if (onBindListener_Epoxy_ != null) {
            // The bind listener runs after the view has its values, and the check after it fails
            // if the listener altered the model.
            onBindListener_Epoxy_.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final GoSpecificationItemModelView object, final int position) {
        // Catches changes made to the model between addTo and this bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public GoSpecificationItemModelViewModel_ reset() {
        // Clears listeners, both strings and both flags, then the base state, leaving a model that
        // addTo rejects until title and content are set again.
        onBindListener_Epoxy_ = null;
        onUnbindListener_Epoxy_ = null;
        onVisibilityStateChangedListener_Epoxy_ = null;
        onVisibilityChangedListener_Epoxy_ = null;
        requiredSetFlags.clear();
        title = null;
        content = null;
        super.reset();
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ layout(@LayoutRes int layoutRes) {
        // As with getDefaultLayout, layout resources cannot be used here.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoSpecificationItemModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(GoSpecificationItemModelView object) {
        // The base unbind runs first, then the unbind listener is notified.
        super.unbind(object);
        if (onUnbindListener_Epoxy_ != null) {
            onUnbindListener_Epoxy_.onModelUnbound(this, object);
        }
    }

    @Override
    public void bind(GoSpecificationItemModelView object) {
        super.bind(object);
        // A full bind always writes both values, content before title, whatever the view currently
        // shows.
        object.setContent(content);
        object.setTitle(title);
    }

    @Override
    public void bind(GoSpecificationItemModelView object, EpoxyModel other) {
        // With no previous model of this class to compare against, all values go through the full
        // bind.
        if (!(other instanceof GoSpecificationItemModelViewModel_)) {
            bind(object);
            return;
        }
        GoSpecificationItemModelViewModel_ that = (GoSpecificationItemModelViewModel_) other;
        super.bind(object);
        // Each field is compared on its own and null-safely. If only the title changed, for
        // example "Weight" to "Size" with the same content, only setTitle is called.
        if ((content != null ? !content.equals(that.content) : that.content != null)) {
            object.setContent(content);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, GoSpecificationItemModelView object) {
        if (onVisibilityChangedListener_Epoxy_ != null) {
            // The listener is told first, then the base class; the visibility state handler below
            // keeps the same order.
            onVisibilityChangedListener_Epoxy_.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoSpecificationItemModelView object) {
        if (onVisibilityStateChangedListener_Epoxy_ != null) {
            onVisibilityStateChangedListener_Epoxy_.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getViewType() {
        // Returns 0 because there is no layout resource to use as the view type.
        return 0;
    }

    @Override
    public GoSpecificationItemModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public GoSpecificationItemModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoSpecificationItemModelViewModel_)) {
            return false;
        }
        // The base class's equality must hold before this class's fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        GoSpecificationItemModelViewModel_ that = (GoSpecificationItemModelViewModel_) o;
        // Listeners are compared only by presence
        if ((onBindListener_Epoxy_ == null) != (that.onBindListener_Epoxy_ == null)) {
            return false;
        }
        if ((onUnbindListener_Epoxy_ == null) != (that.onUnbindListener_Epoxy_ == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy_ == null) != (that.onVisibilityStateChangedListener_Epoxy_ == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy_ == null) != (that.onVisibilityChangedListener_Epoxy_ == null)) {
            return false;
        }
        // Strings compare by content, and null equals only null.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((content != null ? !content.equals(that.content) : that.content != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add just 1 or 0, matching equals, so models that differ only in which non-null
        // listener they hold get the same hash and compare equal.
        result = 31 * result + (onBindListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows both strings, then appends the base class's own text.
        return "GoSpecificationItemModelViewModel_{" +
                "title_String=" + title +
                ", content_String=" + content +
                "}" + super.toString();
    }

}
