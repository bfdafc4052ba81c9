/*
 * Builds and binds an OrderCreationAddCustomerButtonModel view for an Epoxy list, creating the
 * view in code at full width and pushing a required name and an optional click listener into it.
 * Each setter calls onMutation before writing and returns this for chaining, and name() also sets
 * bit 0 of the BitSet, which addTo checks so that a model without a name cannot be added. equals
 * and hashCode compare the name by value but each listener only by whether it is set, and
 * bind(object, previousModel) follows the same rule to reapply only changed properties. Binding
 * runs handlePreBind, then bind, then handlePostBind, and unbind detaches the click listener from
 * the view.
 */
package go.ordering.list.model;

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

public class OrderCreationAddCustomerButtonModelModel_ extends EpoxyModel<OrderCreationAddCustomerButtonModel> implements GeneratedModel<OrderCreationAddCustomerButtonModel>, OrderCreationAddCustomerButtonModelModelBuilder {
  /**
   * Lifecycle and visibility callbacks; null means none is registered, and each is called only
   * when non-null.
   */
  public OnModelBoundListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were set; in this class only bit 0 is used, for name.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Stays null until name(...) is called, which is why equals, hashCode and bind all compare it
   * null-safely.
   */
  @NotNull
  public String name;

  @Nullable
  public View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, and the name check follows it, so a missing name throws
    // IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderCreationAddCustomerButtonModelModel_)) {
      return false;
    }
    // The base comparison covers base-model state such as the id before the fields of this class
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    OrderCreationAddCustomerButtonModelModel_ that = (OrderCreationAddCustomerButtonModelModel_) o;
    // Listeners are compared only by whether they are null, so two models holding different
    // non-null listeners count as equal and swapping a listener does not alone make the model
    // differ.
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
    // The name is compared by value, and two null names count as equal.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and the name adds its hash; with every field null
    // the result is super.hashCode() times 31^6 = 887503681, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderCreationAddCustomerButtonModelModel_{"
        + "name_String=" + name
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public OrderCreationAddCustomerButtonModel buildView(ViewGroup parent) {
    // The view is created from the parent's context and given match-parent width and wrap-content
    // height, since no layout resource supplies these.
    OrderCreationAddCustomerButtonModel v = new OrderCreationAddCustomerButtonModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(OrderCreationAddCustomerButtonModel object, int position) {
    // The bound listener runs first, so if it changes this model the validation that follows
    // reports that change.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, OrderCreationAddCustomerButtonModel object,
      final int position) {
    // Checks that the model was not changed after being added to the controller and before this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims the whole row: with 3 total spans this returns 3, so the button sits alone
    // across a grid.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ name(@NotNull String name) {
    // The annotation alone does not stop a null from a Java caller, so the value is checked here.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    // Bit 0 is marked and onMutation runs before the write, so the base model sees the change
    // before the field differs.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  /**
   * Called when the view is bound to a model.
   */
  @Override
  public OrderCreationAddCustomerButtonModelModel_ onBind(
      OnModelBoundListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ onUnbind(
      OnModelUnboundListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Called when the current visibility state of the model changes.
   */
  @Override
  public OrderCreationAddCustomerButtonModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener is told first, then the base model gets the same visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderCreationAddCustomerButtonModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Called when the visibility of the view changes.
   */
  @Override
  public OrderCreationAddCustomerButtonModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderCreationAddCustomerButtonModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(OrderCreationAddCustomerButtonModel object) {
    // The click listener is cleared after the unbound listener runs, so a recycled view does not
    // keep calling this model's listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void bind(OrderCreationAddCustomerButtonModel object) {
    super.bind(object);
    // A full bind pushes both properties regardless of what the view held before.
    object.setName(name);
    object.setClickListener(clickListener);
  }

  @SuppressWarnings({
      "unchecked",
      "UnnecessaryLocalVariable"
  })
  @Override
  public void bind(OrderCreationAddCustomerButtonModel object, EpoxyModel previousModel) {
    // Without a previous model of this type, nothing can be compared, so it falls back to a full
    // bind.
    if (!(previousModel instanceof OrderCreationAddCustomerButtonModelModel_)) {
      bind(object);
      return;
    }
    OrderCreationAddCustomerButtonModelModel_ that = (OrderCreationAddCustomerButtonModelModel_) previousModel;
    super.bind(object);
    // Only a changed name is pushed to the view.
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      object.setName(name);
    }
    // The listener is reset only when its presence changes; if both old and new are non-null, the
    // view keeps the listener it already has.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ clickListener(
      @Nullable OnModelClickListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> clickListener) {
    onMutation();
    // Null clears the field; otherwise the callback is wrapped as a plain View.OnClickListener
    // that forwards clicks together with this model.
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
  public OrderCreationAddCustomerButtonModelModel_ id(long id) {
    // Each id overload only narrows the return type to this class so calls keep chaining; the id
    // itself is handled by the base model.
    super.id(id);
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ id(@androidx.annotation.Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ show() {
    // show and hide delegate to the base model and return this typed for chaining.
    super.show();
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderCreationAddCustomerButtonModelModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns a constant 0, since this model has no layout resource from which a view type could
    // come.
    return 0;
  }
}
