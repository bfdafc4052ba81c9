/*
 * Holds six price and count strings plus a float mass for one cart summary row, and pushes them
 * into a GoShoppingCartInfoModelView when Epoxy binds it. Callers chain the setters declared by
 * GoShoppingCartInfoModelViewModelBuilder. Each setter records its attribute in a BitSet and calls
 * onMutation, and addTo refuses the model unless all six strings were set. equals and hashCode
 * cover every field so that Epoxy's diffing can tell when the row changed. bind with a previous
 * model uses the same comparisons to call only the view setters whose values differ, and because
 * the view is built in code, the layout-resource paths throw.
 */
package go.shoppingcart.list.itemview;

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

public class GoShoppingCartInfoModelViewModel_ extends EpoxyModel<GoShoppingCartInfoModelView>
        implements GeneratedModel<GoShoppingCartInfoModelView>, GoShoppingCartInfoModelViewModelBuilder {
    /**
     * The four listener fields stay null until set through onBind, onUnbind,
     * onVisibilityStateChanged or onVisibilityChanged. equals and hashCode look only at whether
     * each one is null, not at which listener it holds.
     */
    public OnModelBoundListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    @NotNull
    public String productCount;
    @NotNull
    public String subtotal;
    @NotNull
    public String deliveryPrice;
    @NotNull
    public String assemblyPrice;
    @NotNull
    public String discount;
    @NotNull
    public String total;
    // Bits mark which required attributes have been set:
    // 0 productCount, 1 subtotal, 2 deliveryPrice, 3 assemblyPrice, 4 discount, 5 total
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
    /**
     * Unlike the strings, mass is optional: it has no bit in the BitSet, starts at 0, and is
     * passed to setMass on every full bind.
     */
    public float mass_Float;

    public GoShoppingCartInfoModelViewModel_() {
        super();
        mass_Float = 0F;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // addWithDebugValidation lets Epoxy record this model's state at add time, and
        // handlePreBind and handlePostBind later check against that record.
        addWithDebugValidation(epoxyController);
        // The checks run in the order total, subtotal, productCount, deliveryPrice, discount,
        // assemblyPrice. A model with nothing set therefore fails with the setTotal message, while
        // a model missing only assemblyPrice passes five checks and fails on the last.
        if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
            throw new IllegalStateException("A value is required for setTotal");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setSubtotal");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setProductCount");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setDeliveryPrice");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
            throw new IllegalStateException("A value is required for setDiscount");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setAssemblyPrice");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoShoppingCartInfoModelViewModel_)) {
            return false;
        }
        // super.equals compares Epoxy's base state, including the id, so two rows with equal
        // strings but different ids are still unequal.
        if (!super.equals(o)) {
            return false;
        }
        GoShoppingCartInfoModelViewModel_ that = (GoShoppingCartInfoModelViewModel_) o;
        // Listeners count only by presence. Replacing one non-null lambda with another leaves the
        // models equal, so Epoxy does not rebind for that change alone.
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
        if (productCount != null ? !productCount.equals(that.productCount) : that.productCount != null) {
            return false;
        }
        if (subtotal != null ? !subtotal.equals(that.subtotal) : that.subtotal != null) {
            return false;
        }
        if (deliveryPrice != null ? !deliveryPrice.equals(that.deliveryPrice) : that.deliveryPrice != null) {
            return false;
        }
        if (assemblyPrice != null ? !assemblyPrice.equals(that.assemblyPrice) : that.assemblyPrice != null) {
            return false;
        }
        if (discount != null ? !discount.equals(that.discount) : that.discount != null) {
            return false;
        }
        if (total != null ? !total.equals(that.total) : that.total != null) {
            return false;
        }
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself, unlike ==.
        if (Float.compare(that.mass_Float, mass_Float) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals using the usual 31 multiplier, so equal models
        // produce the same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (productCount != null ? productCount.hashCode() : 0);
        result = 31 * result + (subtotal != null ? subtotal.hashCode() : 0);
        result = 31 * result + (deliveryPrice != null ? deliveryPrice.hashCode() : 0);
        result = 31 * result + (assemblyPrice != null ? assemblyPrice.hashCode() : 0);
        result = 31 * result + (discount != null ? discount.hashCode() : 0);
        result = 31 * result + (total != null ? total.hashCode() : 0);
        // The != +0.0f test sends both 0.0f and -0.0f to 0, because -0.0f == +0.0f in Java. A mass
        // of 1.0f instead adds Float.floatToIntBits(1.0f), which is 1065353216.
        result = 31 * result + (mass_Float != +0.0f ? Float.floatToIntBits(mass_Float) : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels carry a _String suffix that the fields do not, and Epoxy's base description
        // is appended after the closing brace.
        return "GoShoppingCartInfoModelViewModel_{"
                + "productCount_String=" + productCount
                + ", subtotal_String=" + subtotal
                + ", deliveryPrice_String=" + deliveryPrice
                + ", assemblyPrice_String=" + assemblyPrice
                + ", discount_String=" + discount
                + ", total_String=" + total
                + ", mass_Float=" + mass_Float
                + "}" + super.toString();
    }

    /**
     * Full bind: pushes every string and the mass into the view, whatever the view showed before.
     */
    @Override
    public void bind(GoShoppingCartInfoModelView object) {
        super.bind(object);
        object.setTotal(total);
        object.setSubtotal(subtotal);
        object.setProductCount(productCount);
        object.setDeliveryPrice(deliveryPrice);
        object.setDiscount(discount);
        object.setMass(mass_Float);
        object.setAssemblyPrice(assemblyPrice);
    }

    @Override
    public void bind(GoShoppingCartInfoModelView object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff against, so it falls
        // back to the full bind.
        if (!(previousModel instanceof GoShoppingCartInfoModelViewModel_)) {
            bind(object);
            return;
        }
        GoShoppingCartInfoModelViewModel_ that = (GoShoppingCartInfoModelViewModel_) previousModel;
        // Each setter below runs only when its field differs from the previous model. For example,
        // if only total changed from "10" to "12", setTotal alone is called and the view keeps its
        // other values.
        super.bind(object);
        if (total != null ? !total.equals(that.total) : that.total != null) {
            object.setTotal(total);
        }
        if (subtotal != null ? !subtotal.equals(that.subtotal) : that.subtotal != null) {
            object.setSubtotal(subtotal);
        }
        if (productCount != null ? !productCount.equals(that.productCount) : that.productCount != null) {
            object.setProductCount(productCount);
        }
        if (deliveryPrice != null ? !deliveryPrice.equals(that.deliveryPrice) : that.deliveryPrice != null) {
            object.setDeliveryPrice(deliveryPrice);
        }
        if (discount != null ? !discount.equals(that.discount) : that.discount != null) {
            object.setDiscount(discount);
        }
        if (Float.compare(that.mass_Float, mass_Float) != 0) {
            object.setMass(mass_Float);
        }
        if (assemblyPrice != null ? !assemblyPrice.equals(that.assemblyPrice) : that.assemblyPrice != null) {
            object.setAssemblyPrice(assemblyPrice);
        }
    }

    @Override
    public void unbind(GoShoppingCartInfoModelView object) {
        super.unbind(object);
        // The unbound listener, if any, runs after Epoxy's own unbind has finished.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * The id overloads forward to EpoxyModel and return this as the concrete class, so chained
     * builder calls keep this type.
     */
    @Override
    public GoShoppingCartInfoModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ id(@Nullable  Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ id(@Nullable  CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ id(@Nullable  CharSequence key, @Nullable  CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ id(@Nullable  CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is created in buildView rather than inflated, so any layout resource is refused.
     */
    @Override
    public GoShoppingCartInfoModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ onBind(OnModelBoundListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener) {
        // onMutation comes before the field is written, so Epoxy can reject a change to a model
        // that is already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ onUnbind(OnModelUnboundListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoShoppingCartInfoModelView object) {
        // The listener, if any, sees the event before EpoxyModel's own handling.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoShoppingCartInfoModelView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ mass(float mass) {
        onMutation();
        this.mass_Float = mass;
        return this;
    }

    public float mass() {
        return mass_Float;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ total(@NotNull String total) {
        // Null is rejected before the bit is set, so a failed call leaves the required-attribute
        // state unchanged.
        if (total == null) {
            throw new IllegalArgumentException("total cannot be null");
        }
        // Bit 5 is the one addTo checks before accepting total.
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        this.total = total;
        return this;
    }

    @NotNull
    public String total() {
        return total;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ subtotal(@NotNull String subtotal) {
        if (subtotal == null) {
            throw new IllegalArgumentException("subtotal cannot be null");
        }
        // Bit 1 marks subtotal as set for addTo.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.subtotal = subtotal;
        return this;
    }

    @NotNull
    public String subtotal() {
        return subtotal;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ productCount(@NotNull String productCount) {
        if (productCount == null) {
            throw new IllegalArgumentException("productCount cannot be null");
        }
        // Bit 0 marks productCount as set for addTo.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.productCount = productCount;
        return this;
    }

    @NotNull
    public String productCount() {
        return productCount;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ deliveryPrice(@NotNull String deliveryPrice) {
        if (deliveryPrice == null) {
            throw new IllegalArgumentException("deliveryPrice cannot be null");
        }
        // Bit 2 marks deliveryPrice as set for addTo.
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.deliveryPrice = deliveryPrice;
        return this;
    }

    @NotNull
    public String deliveryPrice() {
        return deliveryPrice;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ discount(@NotNull String discount) {
        if (discount == null) {
            throw new IllegalArgumentException("discount cannot be null");
        }
        // Bit 4 marks discount as set for addTo.
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.discount = discount;
        return this;
    }

    @NotNull
    public String discount() {
        return discount;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ assemblyPrice(@NotNull String assemblyPrice) {
        if (assemblyPrice == null) {
            throw new IllegalArgumentException("assemblyPrice cannot be null");
        }
        // Bit 3 marks assemblyPrice as set for addTo.
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.assemblyPrice = assemblyPrice;
        return this;
    }

    @NotNull
    public String assemblyPrice() {
        return assemblyPrice;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GoShoppingCartInfoModelViewModel_ reset() {
        // Returns listeners, set bits, strings and mass to their constructor state before the base
        // reset. Afterwards addTo fails again until all six strings are set once more.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.productCount = null;
        this.subtotal = null;
        this.deliveryPrice = null;
        this.assemblyPrice = null;
        this.discount = null;
        this.total = null;
        mass_Float = 0F;
        super.reset();
        return this;
    }

    @Override
    public GoShoppingCartInfoModelView buildView(ViewGroup parent) {
        GoShoppingCartInfoModelView v = new GoShoppingCartInfoModelView(parent.getContext());
        // The row takes the full width of its parent and a height that wraps its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the row fill a whole grid line; with spanCount 3, it spans all
        // 3 columns.
        return spanCount;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GoShoppingCartInfoModelView object, final int position) {
        // Runs before binding and fails if the model changed after addTo, using the state recorded
        // by addWithDebugValidation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final GoShoppingCartInfoModelView object, int position) {
        // The bound listener runs once the view is bound. The validation after it also catches a
        // bind or a listener that changed the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
