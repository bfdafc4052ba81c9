/*
 * Epoxy model for one bank row. It builds an AccountBindingModelView in code and holds a bank
 * name, a header description and an image string. Setters call onMutation before storing a value.
 * bind copies all three values into the view, and the two-argument bind rewrites only the values
 * that differ from the model previously bound to that view. equals and hashCode cover the three
 * values and whether each listener is set. The list diff uses them to decide whether a row
 * changed, and the debug checks use the hash to notice changes made after the model was added.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.models;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import org.jetbrains.annotations.Nullable;

/**
 * A [EpoxyModel] that represents a view used in a RecyclerView.
 */
public class AccountBindingModelViewModel_ extends EpoxyModel<AccountBindingModelView> implements GeneratedModel<AccountBindingModelView>, AccountBindingModelViewModelBuilder {
  /**
   * Listeners count only by presence in equals and hashCode. Replacing one non-null listener with
   * another leaves the model equal, so the list does not treat the row as changed.
   */
  public OnModelBoundListener<AccountBindingModelViewModel_, AccountBindingModelView> bindListener;

  public OnModelUnboundListener<AccountBindingModelViewModel_, AccountBindingModelView> unbindListener;

  public OnModelVisibilityStateChangedListener<AccountBindingModelViewModel_, AccountBindingModelView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<AccountBindingModelViewModel_, AccountBindingModelView> visibilityChangedListener;

  @Nullable
  public String image = null;

  /**
   * The text stays unresolved here, as a resource, resource plus args, or a literal, until a
   * Context is available at bind time.
   */
  public StringAttributeData bankName = new StringAttributeData(null);

  public StringAttributeData headerDescription = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class attaches the model, the debug validation records the model's state when
    // added. The validateStateHasNotChangedSinceAdded calls in handlePreBind and handlePostBind
    // check later states against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof accepts subclasses. super.equals then compares the base fields, such as the id,
    // before the attributes below are checked.
    if (!(o instanceof AccountBindingModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AccountBindingModelViewModel_ that = (AccountBindingModelViewModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Each attribute comparison treats two nulls as equal and a null against a value as different.
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) {
      return false;
    }
    return headerDescription != null ? headerDescription.equals(that.headerDescription) : that.headerDescription == null;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0 instead of its own hash, which matches equals. For example, from
    // base hash h with only bindListener set, this step gives 31*h + 1, and each later unset
    // listener multiplies by 31 and adds 0.
    _result = 31 * _result + (bindListener != null ? 1 : 0);
    _result = 31 * _result + (unbindListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (image != null ? image.hashCode() : 0);
    _result = 31 * _result + (bankName != null ? bankName.hashCode() : 0);
    _result = 31 * _result + (headerDescription != null ? headerDescription.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class's own description is appended after
    // the closing brace.
    return "AccountBindingModelViewModel_{"
        + "image_String=" + image
        + ", bankName_StringAttributeData=" + bankName
        + ", headerDescription_StringAttributeData=" + headerDescription
        + "}"
        + super.toString();
  }

  @Override
  public AccountBindingModelViewModel_ bankNameQuantityRes(@PluralsRes int bankNameRes,
      int quantity, Object... bankNameArgs) {
    // Every setter calls onMutation before touching its value, so a change to a model already
    // added to a controller can be caught before it takes effect.
    onMutation();
    this.bankName.setValue(bankNameRes, quantity, bankNameArgs);
    return this;
  }

  @Override
  public AccountBindingModelView buildView(ViewGroup parent) {
    // The view is created in code from the parent's Context and sized to full width and content
    // height.
    AccountBindingModelView v = new AccountBindingModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(AccountBindingModelView object, int position) {
    if(bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    // This check runs after the listener, so it also catches anything the listener changed on this
    // model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AccountBindingModelView object, int position) {
    // Runs before any value reaches the view, so a model edited after being added is caught first.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AccountBindingModelViewModel_ headerDescriptionQuantityRes(
      @PluralsRes int headerDescriptionRes, int quantity, Object... headerDescriptionArgs) {
    onMutation();
    this.headerDescription.setValue(headerDescriptionRes, quantity, headerDescriptionArgs);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ image(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ layout(@LayoutRes int layoutRes) {
    // A view built in code has no layout resource, so setting one throws; getDefaultLayout throws
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountBindingModelViewModel_ onBind(
      OnModelBoundListener<AccountBindingModelViewModel_, AccountBindingModelView> listener) {
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ onUnbind(
      OnModelUnboundListener<AccountBindingModelViewModel_, AccountBindingModelView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountBindingModelViewModel_, AccountBindingModelView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountBindingModelViewModel_, AccountBindingModelView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ reset() {
    // Puts every listener and attribute back to its starting value, using new StringAttributeData
    // objects rather than clearing the old ones, then lets the base class reset its own state.
    this.bindListener = null;
    this.unbindListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.image = null;
    this.bankName = new StringAttributeData(null);
    this.headerDescription = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void unbind(AccountBindingModelView object) {
    // The unbind listener is told after the base unbind. This mirrors binding, where the bind
    // listener runs in handlePostBind.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(AccountBindingModelView object) {
    super.bind(object);
    // The text resources are resolved against the view's own Context. The full bind always sets
    // header description, bank name and image, in that order.
    object.setHeaderDescription(headerDescription.toString(object.getContext()));
    object.setBankName(bankName.toString(object.getContext()));
    object.setImage(image);
  }

  /**
   * Binds only the attributes that differ from the previously bound model.
   */
  @Override
  public void bind(AccountBindingModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof AccountBindingModelViewModel_)) {
      bind(object);
      return;
    }
    AccountBindingModelViewModel_ that = (AccountBindingModelViewModel_) previousModel;
    super.bind(object);
    // Only values that differ are pushed to the view. For example, if only the image string
    // changed, setImage is the one setter called and both texts keep what the view already shows.
    if (headerDescription != null ? !headerDescription.equals(that.headerDescription) : that.headerDescription != null) {
      object.setHeaderDescription(headerDescription.toString(object.getContext()));
    }
    if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) {
      object.setBankName(bankName.toString(object.getContext()));
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.setImage(image);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AccountBindingModelView object) {
    // Both visibility callbacks run the attached listener first and the base class handling
    // second.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AccountBindingModelView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AccountBindingModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with a total span count of 3 it returns 3, so in a grid each
    // bank row fills its own line.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // The view type is a fixed 0, because this model has no layout resource to use.
    return 0;
  }

  @Override
  public AccountBindingModelViewModel_ bankName(@androidx.annotation.Nullable CharSequence bankName) {
    onMutation();
    this.bankName.setValue(bankName);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ headerDescription(
      @androidx.annotation.Nullable CharSequence headerDescription) {
    onMutation();
    this.headerDescription.setValue(headerDescription);
    return this;
  }

  /**
   * A plain getter; unlike the text getters below, it needs no Context.
   */
  @Nullable
  public String image() {
    return image;
  }

  @Override
  public AccountBindingModelViewModel_ bankName(@StringRes int bankNameRes) {
    onMutation();
    this.bankName.setValue(bankNameRes);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ headerDescription(
      @StringRes int headerDescriptionRes) {
    onMutation();
    this.headerDescription.setValue(headerDescriptionRes);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ bankName(@StringRes int bankNameRes, Object... bankNameArgs) {
    onMutation();
    this.bankName.setValue(bankNameRes, bankNameArgs);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ headerDescription(@StringRes int headerDescriptionRes,
      Object... headerDescriptionArgs) {
    onMutation();
    this.headerDescription.setValue(headerDescriptionRes, headerDescriptionArgs);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    // Each id overload hands its arguments to the base class and returns this, so a chain of calls
    // keeps the concrete model type.
    super.id(ids);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AccountBindingModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getBankName(Context context) {
    // Resolves the stored resource or literal into text with the given Context, the same way bind
    // does, applying any format arguments or plural quantity.
    return bankName.toString(context);
  }

  @androidx.annotation.Nullable
  public CharSequence getHeaderDescription(Context context) {
    return headerDescription.toString(context);
  }
}
