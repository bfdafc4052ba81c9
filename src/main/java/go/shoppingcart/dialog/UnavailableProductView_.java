/*
 * Epoxy model for one unavailable product row, extending UnavailableProductView with four optional
 * lifecycle listeners and chainable setters. Each setter for name, price, image, subtotal or a
 * listener calls onMutation before changing state, so Epoxy can reject edits to a model after it
 * has been added. equals and hashCode combine the superclass state, whether each listener is
 * present, and the four strings, and Epoxy's diffing relies on these two methods. Around binding,
 * the listeners are invoked and the model is checked for changes since it was added. reset returns
 * every field to null.
 */
package go.shoppingcart.dialog;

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

/**
 * Generated Epoxy model for {@link UnavailableProductView}.
 */
public class UnavailableProductView_ extends UnavailableProductView implements GeneratedModel<ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder>, UnavailableProductViewBuilder {
    /**
     * For equality, only whether a listener is set counts, not which listener. Replacing one
     * non-null listener with another leaves equals and hashCode unchanged.
     */
    public OnModelBoundListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    public UnavailableProductView_() {
        super();
    }


    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller first, then hands it to addWithDebugValidation, which
        // works with the validateStateHasNotChangedSinceAdded checks in the bind hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnavailableProductView_)) {
            return false;
        }
        // Superclass state is compared first, so a mismatch there short-circuits the field checks
        // below.
        if (!super.equals(o)) {
            return false;
        }
        UnavailableProductView_ that = (UnavailableProductView_) o;
        // Compares listener presence only. For example, a model with onBind set to lambda A equals
        // one with lambda B, but not one with no onBind listener.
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
        // Null-safe string comparison: two nulls are equal, and null never equals a non-null
        // value.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
            return false;
        }
        if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
            return false;
        }
        if (getSubtotal() != null ? !getSubtotal().equals(that.getSubtotal()) : that.getSubtotal() != null) {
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
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getSubtotal() != null ? getSubtotal().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnavailableProductView_{" +
            "name=" + getName() +
            ", price=" + getPrice() +
            ", image=" + getImage() +
            ", subtotal=" + getSubtotal() +
            "}" +
            super.toString();
    }

    @Override
    public ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder createNewHolder(ViewParent parent) {
        // The holder is created without the parent view; the parent argument is ignored.
        return new ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder();
    }

    @Override
    public void handlePostBind(ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder holder_epoxyGeneratedModel, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder_epoxyGeneratedModel, position);
        }
        // Runs after the bind listener, so if the listener itself changes the model, the check
        // reports a change during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder_epoxyGeneratedModel,
            final ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder holder_epoxyGeneratedModel, final int position) {
        // Before binding, verifies the model has not been changed since it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UnavailableProductView_ hide() {
        super.hide();
        return this;
    }

    @Override
    public UnavailableProductView_ image(@Nullable String image) {
        // onMutation runs before the value changes, so a rejected edit leaves the model untouched.
        onMutation();
        super.setImage(image);
        return this;
    }

    /**
     * The plain getters do not call onMutation; reading is allowed at any time.
     */
    @Nullable
    public String image() {
        return super.getImage();
    }

    @Override
    public UnavailableProductView_ name(@Nullable String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    @Nullable
    public String name() {
        return super.getName();
    }

    @Override
    public UnavailableProductView_ onBind(
            OnModelBoundListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelBoundListener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public UnavailableProductView_ onUnbind(
            OnModelUnboundListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelUnboundListener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public UnavailableProductView_ onVisibilityChanged(
            OnModelVisibilityChangedListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public UnavailableProductView_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public UnavailableProductView_ price(@Nullable String price) {
        onMutation();
        super.setPrice(price);
        return this;
    }

    @Nullable
    public String price() {
        return super.getPrice();
    }

    /**
     * reset clears the listeners and strings directly, without onMutation, and then lets the
     * superclass reset its own state last.
     */
    @Override
    public UnavailableProductView_ reset() {
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setName(null);
        super.setPrice(null);
        super.setImage(null);
        super.setSubtotal(null);
        super.reset();
        return this;
    }

    @Override
    public UnavailableProductView_ subtotal(@Nullable String subtotal) {
        onMutation();
        super.setSubtotal(subtotal);
        return this;
    }

    @Nullable
    public String subtotal() {
        return super.getSubtotal();
    }

    @Override
    public UnavailableProductView_ layout(@LayoutRes int layoutRes) {
        // layout, hide, show and spanSizeOverride delegate to the superclass and return this typed
        // as UnavailableProductView_, so a builder chain keeps access to the setters specific to
        // this model.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public UnavailableProductView_ show() {
        super.show();
        return this;
    }


    @Override
    public UnavailableProductView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UnavailableProductView_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder holder) {
        // The superclass unbinds first, and the unbind listener then sees the holder after that
        // work.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder holder) {
        // The visibility listener is notified before the superclass handles the same event. The
        // same ordering applies to visibility state changes below.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder holder) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Each id overload forwards to the matching EpoxyModel id method and returns the concrete type
     * so chaining can continue.
     */
    @Override
    public UnavailableProductView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UnavailableProductView_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UnavailableProductView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UnavailableProductView_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UnavailableProductView_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public UnavailableProductView_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
