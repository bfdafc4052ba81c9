/*
 * Epoxy list model for a shop row whose view, ShopModel, is created in code rather than inflated
 * from a layout. Setters record name, work hours, address, distance, choose-button visibility and
 * two click listeners. Each setter calls onMutation before writing. A BitSet records which
 * required values were supplied, and addTo rejects the model if name or work hours is missing.
 * When bound, the model pushes its values into the view. When Epoxy passes the previously bound
 * model, only values that differ are pushed. Listeners take part in equals and hashCode only by
 * whether they are null.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.items;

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

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts both as the model Epoxy binds and as its own builder; every setter returns this for
 * chaining.
 */
public class ShopModelModel_ extends EpoxyModel<ShopModel> implements GeneratedModel<ShopModel>, ShopModelModelBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind and the two visibility methods; each
   * is invoked only when non-null.
   */
  public OnModelBoundListener<ShopModelModel_, ShopModel> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ShopModelModel_, ShopModel> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ShopModelModel_, ShopModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ShopModelModel_, ShopModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  @NotNull
  public String name;

  @NotNull
  public Pair<String, String> workHours;

  @Nullable
  public String address;

  @Nullable
  public Float distance;

  public boolean chooseButtonVisibility;

  @Nullable
  public View.OnClickListener clickListener;

  @Nullable
  public View.OnClickListener chooseListener;

  /**
   * Tracks which required values were set: bit 0 for name and bit 3 for workHours are the only
   * bits written or read here.
   */
  public final BitSet epoxyGeneratedModelsSet = new BitSet(7);

  /**
   * Optional fields start empty or false; name and workHours stay null until set, and addTo
   * enforces that.
   */
  public ShopModelModel_() {
    super();
    address = null;
    distance = null;
    chooseButtonVisibility = false;
    clickListener = null;
    chooseListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug checks on adding before the required-field checks below.
    addWithDebugValidation(controller);
    // Bit 0 is set only by name(...), so a model added without a name fails here.
    if (!epoxyGeneratedModelsSet.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
    // Bit 3 is set only by workHours(...).
    if (!epoxyGeneratedModelsSet.get(3)) {
      throw new IllegalStateException("A value is required for setWorkHours");
    }
  }

  /**
   * Listeners are compared by presence only, so two models that differ only in which lambda they
   * hold are equal and Epoxy does not rebind them for that.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShopModelModel_)) {
      return false;
    }
    // Base model state must match before the shop-specific fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ShopModelModel_ that = (ShopModelModel_) o;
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    if (distance != null ? !distance.equals(that.distance) : that.distance != null) {
      return false;
    }
    if (workHours != null ? !workHours.equals(that.workHours) : that.workHours != null) {
      return false;
    }
    if (chooseButtonVisibility != that.chooseButtonVisibility) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((chooseListener == null) != (that.chooseListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field, so equal models hash equally; each listener adds 1 when present
   * and 0 when absent at its step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (distance != null ? distance.hashCode() : 0);
    result = 31 * result + (workHours != null ? workHours.hashCode() : 0);
    result = 31 * result + (chooseButtonVisibility ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (chooseListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of this text; the base model's text is appended
    // after the closing brace.
    return "ShopModelModel_{" +
        "name_String=" + name +
        ", address_String=" + address +
        ", distance_Float=" + distance +
        ", workHours_Pair=" + workHours +
        ", chooseButtonVisibility_Boolean=" + chooseButtonVisibility +
        ", clickListener_OnClickListener=" + clickListener +
        ", chooseListener_OnClickListener=" + chooseListener +
        "}" + super.toString();
  }

  /**
   * Partial rebind: when the previous model is a ShopModelModel_, only setters for values that
   * differ are called. For example, if only distance changed from 1.5f to 2.0f, just setDistance
   * runs. Any other previous type falls back to a full bind.
   */
  @Override
  public void bind(ShopModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShopModelModel_)) {
      bind(object);
      return;
    }
    ShopModelModel_ that = (ShopModelModel_) previousModel;
    // The base bind must run even on the diff path, because the overload at the top of this method
    // is skipped here.
    super.bind(object);
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (distance != null ? !distance.equals(that.distance) : that.distance != null) {
      object.setDistance(distance);
    }
    // Listeners are re-applied only when one side is null and the other is not, matching how
    // equals treats them.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (address != null ? !address.equals(that.address) : that.address != null) {
      object.setAddress(address);
    }
    if (chooseButtonVisibility != that.chooseButtonVisibility) {
      object.setChooseButtonVisibility(chooseButtonVisibility);
    }
    if (workHours != null ? !workHours.equals(that.workHours) : that.workHours != null) {
      object.setWorkHours(workHours);
    }
    if ((chooseListener == null) != (that.chooseListener == null)) {
      object.setChooseListener(chooseListener);
    }
  }

  /**
   * Full bind writes every property, nulls included, so a recycled view cannot show values left
   * over from another row.
   */
  @Override
  public void bind(ShopModel object) {
    super.bind(object);
    object.setName(name);
    object.setDistance(distance);
    object.setClickListener(clickListener);
    object.setAddress(address);
    object.setChooseButtonVisibility(chooseButtonVisibility);
    object.setWorkHours(workHours);
    object.setChooseListener(chooseListener);
  }

  @Override
  public ShopModel buildView(ViewGroup parent) {
    // There is no layout resource; the view is constructed directly with full parent width and
    // content height.
    ShopModel v = new ShopModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The bound listener runs first so that any change it makes to this model is caught by the check
   * that follows.
   */
  @Override
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public void handlePostBind(final ShopModel object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checks that the model's state still matches its state when it was added to the controller,
    // failing with the given message otherwise.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShopModel object,
      final int position) {
    // Same check before binding, catching changes made between adding to the controller and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both click listeners are cleared after the unbound callback so a recycled view does not keep
   * callbacks from its old row.
   */
  @Override
  public void unbind(ShopModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
    object.setChooseListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShopModel object) {
    // The user callback runs before the base handling of the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ShopModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * All id overloads delegate to the base model and return this so chaining keeps the concrete
   * type.
   */
  @Override
  public ShopModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShopModelModel_ id(@androidx.annotation.Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public ShopModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShopModelModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShopModelModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ShopModelModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Views come only from buildView, so layout selection is refused outright.
   */
  @Override
  public ShopModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Every row spans the full grid width regardless of position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * All instances share view type 0, which stands in for a layout id since none exists.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Clears everything, including the required-field bits, so a reset model must get name and
   * workHours again before addTo accepts it. The base reset runs last.
   */
  @Override
  public ShopModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.epoxyGeneratedModelsSet.clear();
    name = null;
    address = null;
    distance = null;
    workHours = null;
    chooseButtonVisibility = false;
    clickListener = null;
    chooseListener = null;
    super.reset();
    return this;
  }

  @Override
  public ShopModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShopModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShopModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShopModelModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Null is rejected before any state changes. The required bit is set, then onMutation runs
   * before the field write, so a model already locked by a controller is refused before its name
   * changes.
   */
  @Override
  public ShopModelModel_ name(@NotNull String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    epoxyGeneratedModelsSet.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return name;
  }

  /**
   * Same pattern as name, using bit 3.
   */
  @Override
  public ShopModelModel_ workHours(@NotNull Pair<String, String> workHours) {
    if (workHours == null) {
      throw new IllegalArgumentException("workHours cannot be null");
    }
    epoxyGeneratedModelsSet.set(3);
    onMutation();
    this.workHours = workHours;
    return this;
  }

  @NotNull
  public Pair<String, String> workHours() {
    return workHours;
  }

  /**
   * Optional value: null is accepted, clears the address, and sets no bit.
   */
  @Override
  public ShopModelModel_ address(@Nullable String address) {
    onMutation();
    this.address = address;
    return this;
  }

  @Nullable
  public String address() {
    return address;
  }

  /**
   * A null distance is stored as is and passed to the view on bind.
   */
  @Override
  public ShopModelModel_ distance(@Nullable Float distance) {
    onMutation();
    this.distance = distance;
    return this;
  }

  @Nullable
  public Float distance() {
    return distance;
  }

  @Override
  public ShopModelModel_ chooseButtonVisibility(boolean chooseButtonVisibility) {
    onMutation();
    this.chooseButtonVisibility = chooseButtonVisibility;
    return this;
  }

  public boolean chooseButtonVisibility() {
    return chooseButtonVisibility;
  }

  /**
   * A model-aware listener is wrapped so it can be stored as a plain View.OnClickListener; null
   * removes the current listener.
   */
  @Override
  public ShopModelModel_ clickListener(@Nullable OnModelClickListener<ShopModelModel_, ShopModel> clickListener) {
    onMutation();
    if (clickListener == null) {
            this.clickListener = null;
    } else {
            this.clickListener = new WrappedEpoxyModelClickListener<ShopModelModel_, ShopModel>(clickListener);
    }
    return this;
  }

  /**
   * A plain view listener is stored unwrapped.
   */
  @Override
  public ShopModelModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * Same wrapping rule as clickListener, applied to the choose button's listener.
   */
  @Override
  public ShopModelModel_ chooseListener(@Nullable OnModelClickListener<ShopModelModel_, ShopModel> chooseListener) {
    onMutation();
    if (chooseListener == null) {
            this.chooseListener = null;
    } else {
            this.chooseListener = new WrappedEpoxyModelClickListener<ShopModelModel_, ShopModel>(chooseListener);
    }
    return this;
  }

  @Override
  public ShopModelModel_ chooseListener(@Nullable View.OnClickListener chooseListener) {
    onMutation();
    this.chooseListener = chooseListener;
    return this;
  }

  @Nullable
  public View.OnClickListener chooseListener() {
    return chooseListener;
  }

  /**
   * Lifecycle listener setters also call onMutation, because the presence of a listener is part of
   * equals and hashCode.
   */
  @Override
  public ShopModelModel_ onBind(OnModelBoundListener<ShopModelModel_, ShopModel> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ShopModelModel_ onUnbind(OnModelUnboundListener<ShopModelModel_, ShopModel> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ShopModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShopModelModel_, ShopModel> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public ShopModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ShopModelModel_, ShopModel> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }
}
