/*
 * Holds the attribute values for one ExpandableDescriptionModelView row and pushes them into that
 * view when Epoxy binds it. Header and description must be set before the model is added to an
 * EpoxyController, and addTo enforces this through setFlags. On display, buildView creates the
 * view in code, handlePreBind checks the model was not changed, and bind copies the attributes
 * into the view. When a previous model is given, bind copies only the attributes that differ.
 * handlePostBind then runs the bound listener and calls view.setup(), and unbind clears the view's
 * click listeners. Every setter calls onMutation before writing, and equals and hashCode compare
 * listeners only by whether they are present.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information.list.model;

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

import information.entities.FaqUi;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExpandableDescriptionModelViewModel_ extends EpoxyModel<ExpandableDescriptionModelView>
        implements GeneratedModel<ExpandableDescriptionModelView>, ExpandableDescriptionModelViewModelBuilder {

    /**
     * The four lifecycle listener fields are called from handlePostBind, unbind and the two
     * visibility callbacks. reset sets them to null, and equals compares them only by null-ness.
     */
    public OnModelBoundListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * This field is required: header() sets bit 0 of setFlags, which addTo checks.
     */
    @NotNull
    public FaqUi.TextField header_TextField;

    /**
     * This field is required: description() sets bit 1 of setFlags, which addTo checks.
     */
    @NotNull
    public FaqUi.TextField description_TextField;

    @Nullable
    public FaqUi.Button button_Button;

    /**
     * The flag is false by default, and reset returns it to false.
     */
    public boolean expanded_Boolean;

    /**
     * This field holds either a plain listener or an OnModelClickListener wrapped to fit
     * View.OnClickListener. Whichever overload was called last wins.
     */
    @Nullable
    public View.OnClickListener clickListener_OnClickListener;

    @Nullable
    public View.OnClickListener buttonOnClickListener_OnClickListener;

    @Override
    public ExpandableDescriptionModelView buildView(ViewGroup parent) {
        // The view is built in code rather than inflated, so the two layout-resource methods below
        // throw instead.
        ExpandableDescriptionModelView v = new ExpandableDescriptionModelView(parent.getContext());
        // The view fills the parent's width and wraps its content's height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ExpandableDescriptionModelView view, int position) {
        // Epoxy's check throws with this message if the model's state changed after it was added
        // to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ExpandableDescriptionModelView view, int position) {
        // The bound listener runs before the second validation, so any change it makes to the
        // model is caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // setup() is the last step, after the listener and the validation.
        view.setup();
    }

    @Override
    public ExpandableDescriptionModelViewModel_ onBind(
            OnModelBoundListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> listener) {
        // onMutation comes before the write so Epoxy can reject changes to a model already added
        // to a controller. Every setter below follows the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ onUnbind(
            OnModelUnboundListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, ExpandableDescriptionModelView view) {
        // The registered visibility listener runs first, then Epoxy's own handling in super.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ExpandableDescriptionModelView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        // This method throws because buildView constructs the view in code, so there is no layout
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ExpandableDescriptionModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    // Required attributes that have been set: bit 0 = header, bit 1 = description
    public final BitSet setFlags = new BitSet(6);

    @Override
    public void addTo(EpoxyController controller) {
        // The base class registers the model with the controller before the required-attribute
        // checks run.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Description is checked before header. If both are missing, the exception names
        // setDescription.
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setHeader");
        }
    }

    @Override
    public ExpandableDescriptionModelViewModel_ header(@NotNull FaqUi.TextField header) {
        // The @NotNull annotation does not stop a null at runtime, so this explicit check throws
        // instead.
        if (header == null) {
            throw new IllegalArgumentException("header cannot be null");
        }
        setFlags.set(0);
        onMutation();
        this.header_TextField = header;
        return this;
    }

    @NotNull
    public FaqUi.TextField header() {
        return header_TextField;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ description(@NotNull FaqUi.TextField description) {
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        setFlags.set(1);
        onMutation();
        this.description_TextField = description;
        return this;
    }

    @NotNull
    public FaqUi.TextField description() {
        return description_TextField;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ button(@Nullable FaqUi.Button button) {
        // The button is optional: a null argument is stored, and no flag is set.
        onMutation();
        this.button_Button = button;
        return this;
    }

    @Nullable
    public FaqUi.Button button() {
        return button_Button;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ expanded(boolean expanded) {
        onMutation();
        this.expanded_Boolean = expanded;
        return this;
    }

    public boolean expanded() {
        return expanded_Boolean;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ clickListener(
            @Nullable OnModelClickListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> clickListener) {
        onMutation();
        // A null argument clears the field instead of being wrapped. Otherwise the getter returns
        // the wrapper, not the listener that was passed in.
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ clickListener(
            @Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ buttonOnClickListener(
            @Nullable OnModelClickListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> buttonOnClickListener) {
        onMutation();
        // This follows the same null and wrapping rule as the clickListener overload above.
        if (buttonOnClickListener == null) {
            this.buttonOnClickListener_OnClickListener = null;
        } else {
            this.buttonOnClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(buttonOnClickListener);
        }
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ buttonOnClickListener(
            @Nullable View.OnClickListener buttonOnClickListener) {
        onMutation();
        this.buttonOnClickListener_OnClickListener = buttonOnClickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener buttonOnClickListener() {
        return buttonOnClickListener_OnClickListener;
    }


    @Override
    public ExpandableDescriptionModelViewModel_ reset() {
        // reset clears all of this model's own state before super.reset. Header and description
        // must be set again before the next addTo, or it throws.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        setFlags.clear();
        this.header_TextField = null;
        this.description_TextField = null;
        this.button_Button = null;
        this.expanded_Boolean = false;
        clickListener_OnClickListener = null;
        buttonOnClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(ExpandableDescriptionModelView view) {
        super.unbind(view);
        // The unbind listener runs before the view's click listeners are cleared, so a recycled
        // view keeps no callbacks from this model.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        view.setClickListener(null);
        view.setButtonOnClickListener(null);
    }

    @Override
    public void bind(ExpandableDescriptionModelView view) {
        super.bind(view);
        // A full bind sets every attribute on the view, including nulls for the optional button
        // and listeners.
        view.setButtonOnClickListener(buttonOnClickListener());
        view.setClickListener(clickListener());
        view.setExpanded(expanded());
        view.setButton(button());
        view.setDescription(description());
        view.setHeader(header());
    }

    @Override
    public void bind(ExpandableDescriptionModelView view, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so every attribute is bound.
        if (!(previousModel instanceof ExpandableDescriptionModelViewModel_)) {
            bind(view);
            return;
        }

        ExpandableDescriptionModelViewModel_ that = (ExpandableDescriptionModelViewModel_) previousModel;
        super.bind(view);
        // Listeners are set again only when one model has a listener and the other has none. For
        // example, replacing one non-null listener with another leaves the view's listener
        // unchanged.
        if ((buttonOnClickListener() == null) != (that.buttonOnClickListener() == null)) {
            view.setButtonOnClickListener(buttonOnClickListener());
        }
        if ((clickListener() == null) != (that.clickListener() == null)) {
            view.setClickListener(clickListener());
        }
        if (expanded() != that.expanded()) {
            view.setExpanded(expanded());
        }
        // The button, description and header are compared with null-safe equals, and each is set
        // again only when it differs from the previous model's value.
        if (button() != null ? !button().equals(that.button()) : that.button() != null) {
            view.setButton(button());
        }
        if (description() != null ? !description().equals(that.description()) : that.description() != null) {
            view.setDescription(description());
        }
        if (header() != null ? !header().equals(that.header()) : that.header() != null) {
            view.setHeader(header());
        }
    }

    @Override
    public ExpandableDescriptionModelViewModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this, so chained calls keep the
        // concrete model type.
        super.id(id);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ id(@androidx.annotation.Nullable Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // This delegates to EpoxyModel. getSpanSize below is this model's own span size.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ show() {
        // These show and hide overrides only narrow the return type for chaining.
        super.show();
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ExpandableDescriptionModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getViewType() {
        // This returns a fixed 0 rather than a layout id, since this model has no layout resource.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always spans the whole row: with totalSpanCount 3, it takes all 3 columns.
        return totalSpanCount;
    }

    @Override
    public String toString() {
        // Listener objects are printed through their own toString, and EpoxyModel's description is
        // appended at the end.
        return "ExpandableDescriptionModelViewModel_{"
                + "header_TextField=" + header_TextField
                + ", description_TextField=" + description_TextField
                + ", button_Button=" + button_Button
                + ", expanded_Boolean=" + expanded_Boolean
                + ", clickListener_OnClickListener=" + clickListener_OnClickListener
                + ", buttonOnClickListener_OnClickListener=" + buttonOnClickListener_OnClickListener
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpandableDescriptionModelViewModel_)) return false;
        // The base class's equality has to hold before this model's fields are compared.
        if (!super.equals(o)) return false;
        ExpandableDescriptionModelViewModel_ that = (ExpandableDescriptionModelViewModel_) o;
        // Listeners count as equal whenever both are present or both are null. Two models that
        // differ only in which non-null listener they hold are equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Data attributes use null-safe equals, and expanded is compared by value.
        if (header_TextField != null ? !header_TextField.equals(that.header_TextField) : that.header_TextField != null)
            return false;
        if (description_TextField != null ? !description_TextField.equals(that.description_TextField) : that.description_TextField != null)
            return false;
        if (button_Button != null ? !button_Button.equals(that.button_Button) : that.button_Button != null)
            return false;
        if (expanded_Boolean != that.expanded_Boolean) return false;
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))
            return false;
        if ((buttonOnClickListener_OnClickListener == null) != (that.buttonOnClickListener_OnClickListener == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash matches equals: listeners add only 1 or 0, and data fields add their own
        // hashCode. Equal models therefore always get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (header_TextField != null ? header_TextField.hashCode() : 0);
        result = 31 * result + (description_TextField != null ? description_TextField.hashCode() : 0);
        result = 31 * result + (button_Button != null ? button_Button.hashCode() : 0);
        result = 31 * result + (expanded_Boolean ? 1 : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (buttonOnClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }
}
