/*
 * Epoxy model for one address suggestion row, built in code rather than from a layout resource.
 * Builder setters record the city-visibility flag, city, first address line and a required keyed
 * click listener, plus optional lifecycle listeners. When the model is added, addTo checks that
 * the click listener was set. On bind it pushes the values into the view, or, given the previous
 * model, pushes only the values that changed. equals and hashCode use the same fields so Epoxy's
 * diffing can tell when a row needs rebinding.
 */
package ru.ralvodex.dallavik.ui.core.views;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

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
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener;

public class AddressSuggestItemViewModel_ extends EpoxyModel<AddressSuggestItemView> implements GeneratedModel<AddressSuggestItemView>, AddressSuggestItemViewModelBuilder {
  public OnModelBoundListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelBoundListener_EpoxyGeneratedModel;

  public OnModelUnboundListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelUnboundListener_EpoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelVisibilityStateChangedListener_EpoxyGeneratedModel;

  public OnModelVisibilityChangedListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelVisibilityChangedListener_EpoxyGeneratedModel;

  /**
   * Bit 3 is set once clickListener is called; addTo reads it to enforce that property, and reset
   * clears it.
   */
  public final BitSet assignedProps = new BitSet(4);

  public boolean visibleCityFlag = false;

  @Nullable
  public String cityName = null;

  @Nullable
  public String addressLine1Text = null;

  /**
   * Holds null until clickListener is called, even though it is marked NotNull; addTo rejects a
   * model still in that state.
   */
  @NotNull
  public KeyedClickListener keyedClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Fails as soon as the model is added, not later during bind, when the click listener was
    // never set.
    if (!assignedProps.get(3)) {
      throw new IllegalStateException("A value is required for setClickListener");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddressSuggestItemView view,
      final int position) {
    // Runs before binding and compares the model with its state when it was added, so a property
    // changed after adding is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddressSuggestItemView view, final int position) {
    if (onModelBoundListener_EpoxyGeneratedModel != null) {
      onModelBoundListener_EpoxyGeneratedModel.onModelBound(this, view, position);
    }
    // Checked after the bound listener runs, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final AddressSuggestItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_EpoxyGeneratedModel != null) {
      onModelUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the view so a recycled view does not show the previous row's data.
    view.clear();
  }

  @Override
  public AddressSuggestItemView buildView(final ViewGroup parent) {
    AddressSuggestItemView v = new AddressSuggestItemView(parent.getContext());
    // Fills the parent's width and wraps the content's height, with margin-capable params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final AddressSuggestItemView object) {
    super.bind(object);
    object.setAddressLine1(addressLine1Text);
    object.setClickListener(keyedClickListener);
    object.setCity(cityName);
    object.setVisibleCity(visibleCityFlag);
  }

  @Override
  public void bind(final AddressSuggestItemView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared field by field, so the code falls back
    // to a full bind.
    if (!(previousModel instanceof AddressSuggestItemViewModel_)) {
      bind(object);
      return;
    }
    AddressSuggestItemViewModel_ that = (AddressSuggestItemViewModel_) previousModel;
    super.bind(object);
    // Each property is reapplied only if it differs from the previous model. For example, previous
    // city "A" and hidden, new city "A" and visible: only setVisibleCity(true) runs.
    if ((addressLine1Text != null ? !addressLine1Text.equals(that.addressLine1Text) : that.addressLine1Text != null)) {
      object.setAddressLine1(addressLine1Text);
    }
    if ((keyedClickListener != null ? !keyedClickListener.equals(that.keyedClickListener) : that.keyedClickListener != null)) {
      object.setClickListener(keyedClickListener);
    }
    if ((cityName != null ? !cityName.equals(that.cityName) : that.cityName != null)) {
      object.setCity(cityName);
    }
    if (visibleCityFlag != that.visibleCityFlag) {
      object.setVisibleCity(visibleCityFlag);
    }
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final AddressSuggestItemView view) {
    // The user listener is notified before the base class handles the change.
    if (onModelVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final AddressSuggestItemView view) {
    if (onModelVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public AddressSuggestItemViewModel_ visibleCity(boolean visibleCity) {
    // Each setter calls onMutation before writing, so Epoxy can detect changes to a model already
    // added to a controller.
    onMutation();
    this.visibleCityFlag = visibleCity;
    return this;
  }

  public boolean visibleCity() {
    return visibleCityFlag;
  }

  @Override
  public AddressSuggestItemViewModel_ city(@Nullable String city) {
    onMutation();
    this.cityName = city;
    return this;
  }

  @Nullable
  public String city() {
    return cityName;
  }

  @Override
  public AddressSuggestItemViewModel_ addressLine1(@Nullable String addressLine1) {
    onMutation();
    this.addressLine1Text = addressLine1;
    return this;
  }

  @Nullable
  public String addressLine1() {
    return addressLine1Text;
  }

  @Override
  public AddressSuggestItemViewModel_ clickListener(@NotNull KeyedClickListener clickListener) {
    // Null is rejected eagerly, so the required-property bit is only set for a real listener.
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    assignedProps.set(3);
    onMutation();
    this.keyedClickListener = clickListener;
    return this;
  }

  @NotNull
  public KeyedClickListener clickListener() {
    return keyedClickListener;
  }

  @Override
  public AddressSuggestItemViewModel_ onBind(
      OnModelBoundListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_EpoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ onUnbind(
      OnModelUnboundListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_EpoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_EpoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ reset() {
    onModelBoundListener_EpoxyGeneratedModel = null;
    onModelUnboundListener_EpoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_EpoxyGeneratedModel = null;
    onModelVisibilityChangedListener_EpoxyGeneratedModel = null;
    assignedProps.clear();
    visibleCityFlag = false;
    cityName = null;
    addressLine1Text = null;
    keyedClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    // The row always spans the full grid width; with 3 columns it returns 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof AddressSuggestItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    AddressSuggestItemViewModel_ that = (AddressSuggestItemViewModel_) o;
    // Listeners count only by whether they are set, so replacing one non-null listener with
    // another does not make the models unequal.
    if ((onModelBoundListener_EpoxyGeneratedModel== null) != (that.onModelBoundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_EpoxyGeneratedModel== null) != (that.onModelUnboundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_EpoxyGeneratedModel== null) != (that.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_EpoxyGeneratedModel== null) != (that.onModelVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if (visibleCityFlag != that.visibleCityFlag) {
      return false;
    }
    if ((cityName != null ? !cityName.equals(that.cityName) : that.cityName != null)) {
      return false;
    }
    if ((addressLine1Text != null ? !addressLine1Text.equals(that.addressLine1Text) : that.addressLine1Text != null)) {
      return false;
    }
    // The listener is compared through its own equals, so KeyedClickListener's equality decides
    // whether a new listener forces a rebind.
    KeyedListener listener = keyedClickListener;
    if ((listener != null ? !listener.equals(that.keyedClickListener) : that.keyedClickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, with each listener contributing 1 when set and 0 when
    // null, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibleCityFlag ? 1 : 0);
    result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
    result = 31 * result + (addressLine1Text != null ? addressLine1Text.hashCode() : 0);
    result = 31 * result + (keyedClickListener != null ? keyedClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddressSuggestItemViewModel_{" +
        "visibleCity_Boolean=" + visibleCityFlag +
        ", city_String=" + cityName +
        ", addressLine1_String=" + addressLine1Text +
        ", clickListener_KeyedClickListener=" + keyedClickListener +
        "}" + super.toString();
  }

  @Override
  public AddressSuggestItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AddressSuggestItemViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddressSuggestItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }
}
