/*
 * Describes one selectable row in an Epoxy list: it holds the row's title, hint, optional value,
 * asterisk flag, start logo drawable and button click listener, and pushes them onto an
 * OrderCreationSelectableElementModelView that it builds in code. Callers set properties through
 * chained setters, each returning this model, and then add it to an EpoxyController. addTo refuses
 * the model unless both title and hint were set, which requiredFlags tracks. The full bind copies
 * every property to the view, the diff bind copies only the ones that differ from the previously
 * bound model, and unbind clears the view. equals and hashCode compare data values but treat
 * listeners only as present or absent.
 */
package go.ordering.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

/**
 * Serves as both the Epoxy model and the builder interface's implementation. Every builder setter
 * narrows its return type to this class so calls can be chained.
 */
public class OrderCreationSelectableElementModelViewModel_ extends EpoxyModel<OrderCreationSelectableElementModelView>
        implements GeneratedModel<OrderCreationSelectableElementModelView>, OrderCreationSelectableElementModelViewModelBuilder {

    /**
     * The four lifecycle callbacks are optional. Each is invoked with this model and the view, and
     * only whether it is null, not which listener it is, counts in equals and hashCode.
     */
    public OnModelBoundListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> onBindListener;
    public OnModelUnboundListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> onVisibilityChangedListener;
    // bit 0: title set, bit 4: hint set
    public final BitSet requiredFlags = new BitSet(6);
    /**
     * Required. It is set only through title(String), which rejects null, so it stays null until
     * that call and addTo reports the gap.
     */
    @NotNull
    public String title;
    /**
     * The optional fields default to null and are passed to the view's setters unchanged, null
     * included.
     */
    @Nullable
    public String value = null;
    @Nullable
    public Boolean asteriskMark = null;
    /**
     * A drawable resource id, boxed so that null can mean no start logo.
     */
    @DrawableRes
    @Nullable
    public Integer logoDrawableStart = null;
    /**
     * Required like title, and set only through hint(String).
     */
    @NotNull
    public String hint;
    /**
     * Holds either the caller's plain listener or a WrappedEpoxyModelClickListener that adapts a
     * model-aware listener.
     */
    @Nullable
    public View.OnClickListener buttonClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-field checks run only after the model has been added and validated. Hint is
        // checked before title, so a model missing both reports the hint first.
        addWithDebugValidation(controller);
        if (!requiredFlags.get(4)) {
            throw new IllegalStateException("A value is required for setHint");
        }
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public OrderCreationSelectableElementModelView buildView(ViewGroup parent) {
        // The view is constructed from the parent's context rather than inflated, which is why
        // getDefaultLayout and layout throw.
        OrderCreationSelectableElementModelView view = new OrderCreationSelectableElementModelView(parent.getContext());
        // The row fills the parent's width and wraps its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row: in a 3-span grid it returns 3, whatever the position.
        return totalSpanCount;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final OrderCreationSelectableElementModelView object, final int position) {
        // Compares the model with the state it had when added to the controller, and throws with
        // this message if a setter ran in between.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final OrderCreationSelectableElementModelView object,
            int position) {
        // The bind listener runs before the second check, so a listener that mutates the model
        // during binding is caught by it.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, OrderCreationSelectableElementModelView view) {
        // The listener is told before the base class handles the same event.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            OrderCreationSelectableElementModelView view) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 0. This keeps the base class from deriving a type from
        // getDefaultLayout, which throws here.
        return 0;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ title(@NotNull String title) {
        // The annotation is not enforced at runtime, so null is rejected explicitly and the
        // required flag is never set for it.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        // Marks title as provided before reporting the mutation. Once set, the flag stays set
        // until reset.
        this.requiredFlags.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    @NotNull
    public String title() {
        return title;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ value(@Nullable String value) {
        // Passing null is allowed and clears the value shown on the next bind.
        onMutation();
        this.value = value;
        return this;
    }

    @Nullable
    public String value() {
        return value;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ asteriskMark(
            @Nullable Boolean asteriskMark) {
        // Null is kept as null rather than read as false, and the view receives it as is.
        onMutation();
        this.asteriskMark = asteriskMark;
        return this;
    }

    @Nullable
    public Boolean asteriskMark() {
        return asteriskMark;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ logoDrawableStart(
            @DrawableRes @Nullable Integer logoDrawableStart) {
        // Null removes the start logo on the next bind.
        onMutation();
        this.logoDrawableStart = logoDrawableStart;
        return this;
    }

    @DrawableRes
    @Nullable
    public Integer logoDrawableStart() {
        return logoDrawableStart;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ hint(@NotNull String hint) {
        if (hint == null) {
            throw new IllegalArgumentException("hint cannot be null");
        }
        // Bit 4 is the one addTo checks for the hint.
        this.requiredFlags.set(4);
        onMutation();
        this.hint = hint;
        return this;
    }

    @NotNull
    public String hint() {
        return hint;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ buttonClickListener(
            @Nullable OnModelClickListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> buttonClickListener) {
        onMutation();
        // A null listener clears the stored one. Otherwise the model-aware listener is wrapped so
        // that it can be stored as a plain View.OnClickListener.
        if (buttonClickListener == null) {
            this.buttonClickListener = null;
        } else {
            this.buttonClickListener = new WrappedEpoxyModelClickListener<>(buttonClickListener);
        }
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ buttonClickListener(
            @Nullable android.view.View.OnClickListener buttonClickListener) {
        onMutation();
        // A plain listener is stored without wrapping.
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener buttonClickListener() {
        return buttonClickListener;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ onBind(
            OnModelBoundListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener) {
        // Each listener setter reports a mutation first, so swapping a listener after adding
        // counts as a change just as a data setter does.
        onMutation();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ onUnbind(
            OnModelUnboundListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener) {
        onMutation();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        // Only narrows the return type for chaining. The base class stores the callback.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void bind(OrderCreationSelectableElementModelView object) {
        // The full bind calls every view setter, null values included, so the view holds nothing
        // left over from an earlier row.
        super.bind(object);
        object.setHint(hint);
        object.setButtonClickListener(buttonClickListener);
        object.setValue(value);
        object.setTitle(title);
        object.setAsteriskMark(asteriskMark);
        object.setLogoDrawableStart(logoDrawableStart);
    }

    @Override
    public void bind(OrderCreationSelectableElementModelView object,
            EpoxyModel previousModel) {
        // instanceof is false for null as well as for a different model type, so both cases fall
        // back to the full bind.
        if (!(previousModel instanceof OrderCreationSelectableElementModelViewModel_)) {
            bind(object);
            return;
        }
        OrderCreationSelectableElementModelViewModel_ that = (OrderCreationSelectableElementModelViewModel_) previousModel;
        super.bind(object);
        // The comparison is null-safe. If both hints are "Name", nothing is set. If the previous
        // hint was "Name" and the current one is null, setHint(null) is called.
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            object.setHint(hint);
        }
        if ((buttonClickListener == null) != (that.buttonClickListener == null)) {
            object.setButtonClickListener(buttonClickListener);
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            object.setValue(value);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.setTitle(title);
        }
        if (asteriskMark != null ? !asteriskMark.equals(that.asteriskMark) : that.asteriskMark != null) {
            object.setAsteriskMark(asteriskMark);
        }
        if (logoDrawableStart != null ? !logoDrawableStart.equals(that.logoDrawableStart) : that.logoDrawableStart != null) {
            object.setLogoDrawableStart(logoDrawableStart);
        }
    }

    @Override
    public void unbind(OrderCreationSelectableElementModelView object) {
        // The unbind listener runs while the view still holds its data. The click listener is
        // detached and the view is cleared afterwards.
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        object.setButtonClickListener(null);
        object.clear();
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ reset() {
        // Every field returns to its initial state. Clearing requiredFlags means title and hint
        // must be set again before the next addTo, and super.reset runs last.
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        requiredFlags.clear();
        title = null;
        value = null;
        asteriskMark = null;
        logoDrawableStart = null;
        hint = null;
        buttonClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Works only across this class. super.equals then compares the base model's own state
        // before the fields here are compared.
        if (!(o instanceof OrderCreationSelectableElementModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderCreationSelectableElementModelViewModel_ that = (OrderCreationSelectableElementModelViewModel_) o;
        // Listeners match whenever both are null or both are non-null, whichever listener objects
        // they are.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // The data fields use null-safe equals, in the same order as hashCode.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (asteriskMark != null ? !asteriskMark.equals(that.asteriskMark) : that.asteriskMark != null) {
            return false;
        }
        if (logoDrawableStart != null ? !logoDrawableStart.equals(that.logoDrawableStart) : that.logoDrawableStart != null) {
            return false;
        }
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            return false;
        }
        if ((buttonClickListener == null) != (that.buttonClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (asteriskMark != null ? asteriskMark.hashCode() : 0);
        result = 31 * result + (logoDrawableStart != null ? logoDrawableStart.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (buttonClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The model's own fields come first, inside braces, and the base model's string is
        // appended after the closing brace.
        return "OrderCreationSelectableElementModelViewModel_{"
                + "title_String=" + title
                + ", value_String=" + value
                + ", asteriskMark_Boolean=" + asteriskMark
                + ", logoDrawableStart_Integer=" + logoDrawableStart
                + ", hint_String=" + hint
                + ", buttonClickListener_OnClickListener=" + buttonClickListener
                + "}"
                + super.toString();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ id(long id) {
        // Each id overload delegates to the base class and returns this so it can be chained with
        // the setters.
        super.id(id);
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
            long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public OrderCreationSelectableElementModelViewModel_ layout(@LayoutRes
            int layoutRes) {
        // Rejected for the same reason as getDefaultLayout: the view is never inflated from a
        // layout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

}
