/*
 * Adds a fluent Epoxy model layer over the shopping-cart row. Each property setter calls
 * onMutation before writing through the superclass setter, and returns the model itself so calls
 * can be chained. Four optional lifecycle listeners are kept in fields here. The bind, unbind and
 * visibility callbacks invoke them when they are set. equals and hashCode cover every displayed
 * property and whether each listener is set, which is what Epoxy's diffing uses to decide if a row
 * needs rebinding. addTo, handlePreBind and handlePostBind check through the superclass that the
 * state has not changed since the model was added to a controller.
 */
package go.shoppingcart.list.itemview;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible;

public class GoShoppingCartItemView_ extends GoShoppingCartItemView
        implements GeneratedModel<GoShoppingCartItemView.Holder>,
        GoShoppingCartItemViewBuilder {

    /**
     * Invoked after each bind with the holder and adapter position. Only whether it is set, not
     * which listener it is, takes part in equals and hashCode.
     */
    public OnModelBoundListener<GoShoppingCartItemView_, Holder> boundListener;

    /**
     * Invoked from unbind, after the superclass has finished unbinding the holder.
     */
    public OnModelUnboundListener<GoShoppingCartItemView_, Holder> unboundListener;

    /**
     * Receives the model, the holder and the new visibility state before the superclass handles
     * the change.
     */
    public OnModelVisibilityStateChangedListener<GoShoppingCartItemView_, Holder> visibilityStateChangedListener;

    /**
     * Receives the visible percentages and pixel sizes before the superclass handles the change.
     */
    public OnModelVisibilityChangedListener<GoShoppingCartItemView_, Holder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first, so the debug validation that follows sees the model
        // in its added state.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listener fields are compared only by null versus non-null, so two models that carry
     * different lambdas are still equal. keyedProductListener is a plain property, and it is
     * compared through its own equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoShoppingCartItemView_)) return false;
        if (!super.equals(o)) return false;
        GoShoppingCartItemView_ that = (GoShoppingCartItemView_) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null)
                != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // The int and boolean properties are compared by value; every object property is compared
        // null-safely, so two nulls count as equal.
        if (getMaxTextLength() != that.getMaxTextLength()) {
            return false;
        }
        if (getSwipeMenuVisible() != null ? !getSwipeMenuVisible().equals(
                that.getSwipeMenuVisible())
                : that.getSwipeMenuVisible() != null) {
            return false;
        }
        if (getQuantity() != null ? !getQuantity().equals(that.getQuantity())
                : that.getQuantity() != null) {
            return false;
        }
        if (getIncrementEnabled() != that.getIncrementEnabled()) {
            return false;
        }
        if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (getTotal() != null ? !getTotal().equals(that.getTotal()) : that.getTotal() != null) {
            return false;
        }
        if (getTotalWithDiscount() != null ? !getTotalWithDiscount().equals(
                that.getTotalWithDiscount())
                : that.getTotalWithDiscount() != null) {
            return false;
        }
        if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
            return false;
        }
        if (getCanChangeUnit() != that.getCanChangeUnit()) {
            return false;
        }
        if (getProductUnitType() != null ? !getProductUnitType().equals(
                that.getProductUnitType())
                : that.getProductUnitType() != null) {
            return false;
        }
        if (getKeyedProductListener() != null ? !getKeyedProductListener().equals(
                that.getKeyedProductListener())
                : that.getKeyedProductListener() != null) {
            return false;
        }
        if (getOverloadError() != null ? !getOverloadError().equals(that.getOverloadError())
                : that.getOverloadError() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field: each listener adds 1 or 0, booleans add 1 or 0, and nulls
        // add 0. For example, if the superclass hash is h and every property and listener here is
        // null, false or 0, the 17 steps give h times 31 to the 17th power, wrapped by int
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + getMaxTextLength();
        result = 31 * result + (getSwipeMenuVisible() != null ? getSwipeMenuVisible().hashCode() : 0);
        result = 31 * result + (getQuantity() != null ? getQuantity().hashCode() : 0);
        result = 31 * result + (getIncrementEnabled() ? 1 : 0);
        result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
        result = 31 * result + (getTotalWithDiscount() != null ? getTotalWithDiscount().hashCode() : 0);
        result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
        result = 31 * result + (getCanChangeUnit() ? 1 : 0);
        result = 31 * result + (getProductUnitType() != null ? getProductUnitType().hashCode() : 0);
        result = 31 * result + (getKeyedProductListener() != null ? getKeyedProductListener().hashCode() : 0);
        result = 31 * result + (getOverloadError() != null ? getOverloadError().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listener fields are left out, and the superclass string is appended after the closing
        // brace.
        return "GoShoppingCartItemView_{"
                + "maxTextLength=" + getMaxTextLength()
                + ", swipeMenuVisible=" + getSwipeMenuVisible()
                + ", quantity=" + getQuantity()
                + ", incrementEnabled=" + getIncrementEnabled()
                + ", icon=" + getIcon()
                + ", name=" + getName()
                + ", total=" + getTotal()
                + ", totalWithDiscount=" + getTotalWithDiscount()
                + ", price=" + getPrice()
                + ", canChangeUnit=" + getCanChangeUnit()
                + ", productUnitType=" + getProductUnitType()
                + ", keyedProductListener=" + getKeyedProductListener()
                + ", overloadError=" + getOverloadError()
                + "}"
                + super.toString();
    }

    @Override
    public GoShoppingCartItemView_ canChangeUnit(boolean canChangeUnit) {
        // onMutation runs before the value changes, so a change made after the model was added to
        // a controller can be detected.
        onMutation();
        super.setCanChangeUnit(canChangeUnit);
        return this;
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // The parent view is not used; the holder is created empty.
        return new Holder();
    }

    @Override
    public void handlePostBind(final Holder object, int position) {
        // The listener runs before the validation, so a property change made inside the listener
        // is still caught as a change during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, Holder object, int position) {
        // Runs before binding and checks that nothing changed between adding the model and binding
        // it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * hide, show, layout, spanSizeOverride and the id overloads only delegate to the superclass
     * and return this typed as the subclass, so a chain can continue with this class's setters.
     * Unlike the property setters, they do not call onMutation here.
     */
    public GoShoppingCartItemView_ hide() {
        super.hide();
        return this;
    }

    public GoShoppingCartItemView_ icon(@Nullable String icon) {
        onMutation();
        super.setIcon(icon);
        return this;
    }

    public GoShoppingCartItemView_ incrementEnabled(boolean incrementEnabled) {
        onMutation();
        super.setIncrementEnabled(incrementEnabled);
        return this;
    }

    public GoShoppingCartItemView_ keyedProductListener(
            @Nullable ShoppingCartEpoxyController.KeyedProductListener keyedProductListener) {
        onMutation();
        super.setKeyedProductListener(keyedProductListener);
        return this;
    }

    public GoShoppingCartItemView_ maxTextLength(int maxTextLength) {
        onMutation();
        super.setMaxTextLength(maxTextLength);
        return this;
    }

    public GoShoppingCartItemView_ name(@Nullable String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    public GoShoppingCartItemView_ onBind(
            OnModelBoundListener<GoShoppingCartItemView_, Holder> boundListener) {
        // Setting a listener counts as a mutation because whether it is null affects equals and
        // hashCode.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    public GoShoppingCartItemView_ onUnbind(
            OnModelUnboundListener<GoShoppingCartItemView_, Holder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    public GoShoppingCartItemView_ overloadError(@Nullable String overloadError) {
        onMutation();
        super.setOverloadError(overloadError);
        return this;
    }

    public GoShoppingCartItemView_ price(@Nullable String price) {
        onMutation();
        super.setPrice(price);
        return this;
    }

    public GoShoppingCartItemView_ productUnitType(@Nullable ProductUnitType productUnitType) {
        onMutation();
        super.setProductUnitType(productUnitType);
        return this;
    }

    public GoShoppingCartItemView_ quantity(@Nullable String quantity) {
        onMutation();
        super.setQuantity(quantity);
        return this;
    }

    public GoShoppingCartItemView_ reset() {
        // reset sets every listener and property back to null, false or 0 without calling
        // onMutation, and then lets the superclass reset its own state.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        super.setMaxTextLength(0);
        super.setSwipeMenuVisible(null);
        super.setQuantity(null);
        super.setIncrementEnabled(false);
        super.setIcon(null);
        super.setName(null);
        super.setTotal(null);
        super.setTotalWithDiscount(null);
        super.setPrice(null);
        super.setCanChangeUnit(false);
        super.setProductUnitType(null);
        super.setKeyedProductListener(null);
        super.setOverloadError(null);
        // The superclass reset runs last, after all the fields declared on this side have been
        // cleared.
        super.reset();
        return this;
    }

    public GoShoppingCartItemView_ swipeMenuVisible(
            @Nullable SwipeMenuVisible swipeMenuVisible) {
        onMutation();
        super.setSwipeMenuVisible(swipeMenuVisible);
        return this;
    }

    public GoShoppingCartItemView_ total(@Nullable String total) {
        onMutation();
        super.setTotal(total);
        return this;
    }

    public GoShoppingCartItemView_ totalWithDiscount(@Nullable String totalWithDiscount) {
        onMutation();
        super.setTotalWithDiscount(totalWithDiscount);
        return this;
    }

    @Override
    public GoShoppingCartItemView_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public GoShoppingCartItemView_ show() {
        super.show();
        return this;
    }

    @Override
    public GoShoppingCartItemView_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The holder is unbound by the superclass first, so the listener sees the holder after
        // unbinding.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * These getters drop the get prefix so their names match the setter names. They read the same
     * superclass state that equals compares.
     */
    public boolean canChangeUnit() {
        return super.getCanChangeUnit();
    }

    @Nullable
    public String icon() {
        return super.getIcon();
    }

    public boolean incrementEnabled() {
        return super.getIncrementEnabled();
    }

    @Nullable
    public ShoppingCartEpoxyController.KeyedProductListener keyedProductListener() {
        return super.getKeyedProductListener();
    }

    public int maxTextLength() {
        return super.getMaxTextLength();
    }

    @Nullable
    public String name() {
        return super.getName();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, Holder holder) {
        // The listener is notified before the superclass so it sees the change first. The argument
        // order differs from this method's own: the model and holder come first.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // Same order as onVisibilityChanged: the listener runs first, then the superclass.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Nullable
    public String overloadError() {
        return super.getOverloadError();
    }

    @Nullable
    public String price() {
        return super.getPrice();
    }

    @Nullable
    public ProductUnitType productUnitType() {
        return super.getProductUnitType();
    }

    @Nullable
    public String quantity() {
        return super.getQuantity();
    }

    public GoShoppingCartItemView_ show(boolean animate) {
        super.show(animate);
        return this;
    }

    @Nullable
    public SwipeMenuVisible swipeMenuVisible() {
        return super.getSwipeMenuVisible();
    }

    @Nullable
    public String total() {
        return super.getTotal();
    }

    @Nullable
    public String totalWithDiscount() {
        return super.getTotalWithDiscount();
    }

    public GoShoppingCartItemView_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GoShoppingCartItemView_, Holder> visibilityChangedListener) {
        // Counts as a mutation for the same reason as onBind.
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    public GoShoppingCartItemView_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoShoppingCartItemView_, Holder> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    /**
     * All six id overloads pass their keys to the superclass unchanged. They only narrow the
     * return type so chaining keeps working.
     */
    @Override
    public GoShoppingCartItemView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoShoppingCartItemView_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoShoppingCartItemView_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoShoppingCartItemView_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoShoppingCartItemView_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public GoShoppingCartItemView_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
