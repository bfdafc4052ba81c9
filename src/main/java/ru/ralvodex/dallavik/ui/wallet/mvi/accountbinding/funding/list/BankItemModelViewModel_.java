/*
 * Epoxy model for one bank row: it holds a required name and an optional bank URL, builds a
 * BankItemModelView in code, and copies both values onto it when bound. Each setter calls
 * onMutation before changing a field and returns this, so callers chain them before adding the
 * model to a controller. addTo rejects the model if name was never set. equals and hashCode cover
 * the two values plus only whether each of four listeners is present, and the two-argument bind
 * uses the same value comparison to update just what changed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list;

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

public class BankItemModelViewModel_ extends EpoxyModel<BankItemModelView> implements GeneratedModel<BankItemModelView>, BankItemModelViewModelBuilder {
  public OnModelBoundListener<BankItemModelViewModel_, BankItemModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<BankItemModelViewModel_, BankItemModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<BankItemModelViewModel_, BankItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<BankItemModelViewModel_, BankItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required attributes have been set: bit 0 stands for name, set in name(String)
   * and cleared in reset.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @NotNull
  public String name;

  @Nullable
  public String bankUrl = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered with the controller first, and the required-name check runs
    // afterwards. It throws IllegalStateException whenever bit 0 is clear, even if the public name
    // field was assigned directly.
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
    if (!(o instanceof BankItemModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BankItemModelViewModel_ that = (BankItemModelViewModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners
    // still compare equal, and swapping one listener for another does not by itself make the model
    // look changed.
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
    if (bankUrl != null ? !bankUrl.equals(that.bankUrl) : that.bankUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, so hashCode stays consistent with the
    // presence-only comparison.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (bankUrl != null ? bankUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BankItemModelViewModel_{" +
        "name_String=" + name +
        ", bankUrl_String=" + bankUrl +
        "}" + super.toString();
  }

  @Override
  public void unbind(BankItemModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(BankItemModelView object) {
    super.bind(object);
    // A full bind always pushes both values, including a null bank URL, so a recycled view
    // receives this row's values.
    object.setName(name);
    object.setBankUrl(bankUrl);
  }

  @Override
  public void bind(final BankItemModelView object, EpoxyModel otherModel) {
    // A previous model of another type gives nothing to compare against, so the view gets a full
    // bind.
    if (!(otherModel instanceof BankItemModelViewModel_)) {
      bind(object);
      return;
    }
    BankItemModelViewModel_ that = (BankItemModelViewModel_) otherModel;
    super.bind(object);
    // Only differing values are pushed. Going from name "A" with a null bankUrl to name "A" with
    // bankUrl "x" calls setBankUrl("x") and skips setName.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (bankUrl != null ? !bankUrl.equals(that.bankUrl) : that.bankUrl != null) {
      object.setBankUrl(bankUrl);
    }
  }

  @Override
  public BankItemModelView buildView(ViewGroup parent) {
    // The view is created in code with the parent's full width and its content's height; no layout
    // resource is involved.
    BankItemModelView view = new BankItemModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BankItemModelView object,
      final int position) {
    // Fails if the model was changed after being added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BankItemModelView object, int position) {
    // The bound listener runs before the validation, so any change made by the listener or during
    // bind is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: in a 3-column grid this returns 3 at every position.
    return totalSpanCount;
  }

  /**
   * Required attribute.
   */
  @NotNull
  public String name() {
    return name;
  }

  /**
   * Required attribute.
   */
  @Override
  public BankItemModelViewModel_ name(@NotNull String name) {
    // Null is rejected before the assigned bit is set, so a failed call leaves the required-name
    // check unsatisfied.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, which lets the base class object to edits on a
    // model that has already been added.
    onMutation();
    this.name = name;
    return this;
  }

  @Nullable
  public String bankUrl() {
    return bankUrl;
  }

  @Override
  public BankItemModelViewModel_ bankUrl(@Nullable String bankUrl) {
    // bankUrl has no assigned bit, so leaving it unset keeps the default null and still passes
    // addTo.
    onMutation();
    this.bankUrl = bankUrl;
    return this;
  }

  @Override
  public BankItemModelViewModel_ onBind(
      OnModelBoundListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankItemModelViewModel_ onUnbind(
      OnModelUnboundListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BankItemModelView object) {
    // The model's visibility listener is notified before the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BankItemModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BankItemModelViewModel_ reset() {
    // Clears every listener, the assigned bits and both values before the base reset, so addTo
    // fails again until name is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    name = null;
    bankUrl = null;
    super.reset();
    return this;
  }

  @Override
  public BankItemModelViewModel_ id(long id) {
    // This and the other id, show and hide overloads only delegate to the base class and return
    // this as the concrete type, so chains keep access to name and bankUrl.
    super.id(id);
    return this;
  }

  @Override
  public BankItemModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BankItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BankItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BankItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeyParts) {
    super.id(key, otherKeyParts);
    return this;
  }

  @Override
  public BankItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public BankItemModelViewModel_ layout(@LayoutRes int id1) {
    // Setting a layout is rejected because this model only builds its view in code, as
    // getDefaultLayout also shows.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BankItemModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BankItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BankItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BankItemModelViewModel_ hide() {
    super.hide();
    return this;
  }
}
