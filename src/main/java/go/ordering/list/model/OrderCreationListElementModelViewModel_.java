/*
 * Holds the state for one full-width list row shown by OrderCreationListElementModelView in an
 * Epoxy list: a required name, three flags, an optional click listener and optional bind, unbind
 * and visibility callbacks. A controller fills it through chained setters, and each setter calls
 * onMutation first so Epoxy can catch changes made after the model was added. addTo rejects a
 * model that never received a name. On bind, the values are copied onto the view, either all of
 * them or, given the previously bound model, only the ones that differ. equals, hashCode and the
 * diffing bind treat every listener only as present or absent.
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

public class OrderCreationListElementModelViewModel_ extends EpoxyModel<OrderCreationListElementModelView> implements GeneratedModel<OrderCreationListElementModelView>, OrderCreationListElementModelViewModelBuilder {
  public OnModelBoundListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were set explicitly. Only index 3 (name) is ever set or read here,
   * and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  public boolean loading_Boolean = false;
  public boolean optionSelected_Boolean = false;
  public boolean centerVertical_Boolean = false;
  @NotNull
  public String name_String;
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The name check runs after super.addTo and the debug validation, so a missing name surfaces
    // as an IllegalStateException while the controller builds its models.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderCreationListElementModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    OrderCreationListElementModelViewModel_ that = (OrderCreationListElementModelViewModel_) o;
    // Listeners are compared only by whether they are null. A new listener instance on each model
    // build therefore does not make two models unequal, but swapping one non-null listener for
    // another is not seen as a change either.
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
    if (loading_Boolean != that.loading_Boolean) {
      return false;
    }
    if (optionSelected_Boolean != that.optionSelected_Boolean) {
      return false;
    }
    if (centerVertical_Boolean != that.centerVertical_Boolean) {
      return false;
    }
    // Null-safe comparison: two null names are equal, and null against a non-null name is unequal.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so models that equals treats as
    // the same also hash the same. For example, setting loading adds 1 at its step before the
    // later multiplications by 31.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (loading_Boolean ? 1 : 0);
    result = 31 * result + (optionSelected_Boolean ? 1 : 0);
    result = 31 * result + (centerVertical_Boolean ? 1 : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderCreationListElementModelViewModel_{" +
        "loading_Boolean=" + loading_Boolean +
        ", optionSelected_Boolean=" + optionSelected_Boolean +
        ", centerVertical_Boolean=" + centerVertical_Boolean +
        ", name_String=" + name_String +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void bind(OrderCreationListElementModelView object) {
    // Full bind copies all five values every time, including a null click listener, so nothing
    // left on a recycled view from another model survives.
    super.bind(object);
    object.setName(name_String);
    object.setClickListener(clickListener_OnClickListener);
    object.setLoading(loading_Boolean);
    object.setOptionSelected(optionSelected_Boolean);
    object.centerVertical(centerVertical_Boolean);
  }

  @Override
  public void bind(OrderCreationListElementModelView object, EpoxyModel previousModel) {
    // A previous model of another type, or null, fails the instanceof test and falls back to the
    // full bind.
    if (!(previousModel instanceof OrderCreationListElementModelViewModel_)) {
      bind(object);
      return;
    }
    OrderCreationListElementModelViewModel_ that = (OrderCreationListElementModelViewModel_) previousModel;
    super.bind(object);
    if ((name_String != null ? !name_String.equals(that.name_String) : that.name_String != null)) {
      object.setName(name_String);
    }
    // The click listener is passed again only when it changes between null and non-null. A
    // different non-null listener is not passed to the view on this path.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (loading_Boolean != that.loading_Boolean) {
      object.setLoading(loading_Boolean);
    }
    if (optionSelected_Boolean != that.optionSelected_Boolean) {
      object.setOptionSelected(optionSelected_Boolean);
    }
    if (centerVertical_Boolean != that.centerVertical_Boolean) {
      object.centerVertical(centerVertical_Boolean);
    }
  }

  @Override
  public void unbind(OrderCreationListElementModelView object) {
    super.unbind(object);
    // The unbind callback runs before the view's click listener is cleared. Clearing it removes
    // the view's reference to this model's listener.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public OrderCreationListElementModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources are rejected because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderCreationListElementModelViewModel_ loading(boolean loading) {
    // Every setter calls onMutation before writing, so Epoxy can flag a change to a model that is
    // already in a controller.
    onMutation();
    this.loading_Boolean = loading;
    return this;
  }

  public boolean loading() {
    return loading_Boolean;
  }

  @Override
  public OrderCreationListElementModelViewModel_ optionSelected(boolean optionSelected) {
    onMutation();
    this.optionSelected_Boolean = optionSelected;
    return this;
  }

  public boolean optionSelected() {
    return optionSelected_Boolean;
  }

  @Override
  public OrderCreationListElementModelViewModel_ centerVertical(boolean centerVertical) {
    onMutation();
    this.centerVertical_Boolean = centerVertical;
    return this;
  }

  public boolean centerVertical() {
    return centerVertical_Boolean;
  }

  @Override
  public OrderCreationListElementModelViewModel_ name(@NotNull String name) {
    // Java callers can ignore @NotNull, so null is rejected before any state changes. Bit 3 is the
    // flag that addTo checks.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.name_String = name;
    return this;
  }

  @NotNull
  public String name() {
    return name_String;
  }

  @Override
  public OrderCreationListElementModelViewModel_ clickListener(
      @Nullable OnModelClickListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> listener) {
    onMutation();
    // A model-aware listener is wrapped into a plain View.OnClickListener. Both overloads write
    // the same field, so the last call wins and null clears it.
    if (listener == null) {
      clickListener_OnClickListener = null;
    } else {
      clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ clickListener(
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
  public OrderCreationListElementModelViewModel_ onBind(
      OnModelBoundListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ onUnbind(
      OnModelUnboundListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationListElementModelViewModel_, OrderCreationListElementModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderCreationListElementModelView object) {
    // The user's callback runs before Epoxy's own visibility handling in super.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderCreationListElementModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderCreationListElementModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole grid row: with totalSpanCount 3 the row takes all 3 spans, whatever
    // its position.
    return totalSpanCount;
  }

  @Override
  public OrderCreationListElementModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderCreationListElementModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void handlePostBind(final OrderCreationListElementModelView object, int position) {
    // The bind callback gets the adapter position. The check after it fails if the callback or the
    // bind changed this model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderCreationListElementModelView object,
      final int position) {
    // Catches changes made between addTo and binding, which onMutation recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCreationListElementModelViewModel_ reset() {
    // Restores every default and clears the assigned bits, so a reused model must get a name again
    // before addTo accepts it.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    loading_Boolean = false;
    optionSelected_Boolean = false;
    centerVertical_Boolean = false;
    name_String = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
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
  public OrderCreationListElementModelView buildView(ViewGroup parent) {
    // Uses the parent's context and sets match-parent width with wrap-content height, so the row
    // fills the list's width and grows with its content.
    OrderCreationListElementModelView v = new OrderCreationListElementModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
