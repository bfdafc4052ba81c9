/*
 * Wraps the base profile button model with chainable setters and with the bind, unbind, visibility
 * and equality hooks that Epoxy calls. Values set through text, icon and clickListener are stored
 * in the base class through its setters. Each of these setters first calls onMutation, so Epoxy
 * can report a change made after the model was added to a controller. equals and hashCode cover
 * those values and whether each listener is set, and Epoxy uses them both for diffing and for its
 * checks before and after binding. Optional listeners are invoked from the bind, unbind and
 * visibility callbacks.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewParent;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements both the Epoxy model contract and the builder interface, so controller code can
 * configure it with chained calls that each return this concrete type.
 */
public class ProfileIconTextButtonModel_ extends ProfileIconTextButtonModel
    implements GeneratedModel<ProfileIconTextButtonModel.Holder>, ProfileIconTextButtonModelBuilder {
  /**
   * The listener fields are public and null until set. Only whether each one is null takes part in
   * equals and hashCode, not which instance it is.
   */
  public OnModelBoundListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is registered with the controller first, then the debug validation hook records
    // its state so the validate calls in the bind hooks can detect later mutations.
    addWithDebugValidation(controller);
  }

  @Override
  public ProfileIconTextButtonModel.Holder createNewHolder(ViewParent parent) {
    // Returns a fresh, empty holder each time; the parent argument is not used here.
    return new ProfileIconTextButtonModel.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ProfileIconTextButtonModel.Holder object, final int position) {
    // Runs before binding and fails with this message if the state changed after the model was
    // added, because the diff that scheduled this bind would then have used stale values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProfileIconTextButtonModel.Holder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound listener runs first, so the second validation catches a listener or bind code
      // that changed the model during binding.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileIconTextButtonModel_)) {
      return false;
    }
    // Base fields such as the id are compared first, and only after that the fields of this class.
    if (!super.equals(o)) {
      return false;
    }
    ProfileIconTextButtonModel_ that = (ProfileIconTextButtonModel_) o;
    // Listeners count as equal when both are set or both are null. Swapping one set listener for
    // another therefore does not make the models differ and does not by itself cause a rebind.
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
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    // The icon is a drawable resource id, compared as a plain int.
    if (getIcon() != that.getIcon()) {
      return false;
    }
    // The click listener is compared with its own equals, so a new listener object that is not
    // equal to the old one marks the model as changed.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field, and each listener adds 1 if set or 0 if null. For base hash h
    // with only onBind set, the four listener steps give (((h*31+1)*31+0)*31+0)*31+0. Overflow
    // simply wraps.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    // The icon id is added directly, so after reset its value 0 adds nothing beyond the multiply.
    result = 31 * result + getIcon();
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only text and icon are printed; the listeners and the click listener are left out, and the
    // base model's string is appended after the brace.
    return "ProfileIconTextButtonModel_{"
        + "text=" + getText()
        + ", icon=" + getIcon()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(
      final ProfileIconTextButtonModel.Holder object) {
    super.unbind(object);
    // The base unbind runs first, and only then is the listener, if any, told.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ProfileIconTextButtonModel.Holder object) {
    // The listener is notified before the base class handles the new state, which is the reverse
    // of the order in unbind.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ProfileIconTextButtonModel.Holder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProfileIconTextButtonModel_ id(long id) {
    // Each id overload passes straight to EpoxyModel and only narrows the return type for
    // chaining. Epoxy uses the id to match models across updates.
    super.id(id);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ layout(@LayoutRes int id) {
    // Layout, like the id, show, hide and span overrides here, is passed to the base model without
    // an onMutation call in this class.
    super.layout(id);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ onBind(
      OnModelBoundListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> listener) {
    // onMutation comes before the assignment, so a change to a model already added to a controller
    // is reported before the field is touched.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ onUnbind(
      OnModelUnboundListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProfileIconTextButtonModel_ text(@NotNull String text) {
    // The text must be non-null; reset sets it back to the empty string rather than null.
    onMutation();
    super.setText(text);
    return this;
  }

  @NotNull
  public String text() {
    // Reads back the value stored by the base setter, so the setter and this getter share one
    // field in the base class.
    return super.getText();
  }

  @Override
  public ProfileIconTextButtonModel_ icon(@DrawableRes int icon) {
    // Same pattern as text: onMutation, then the base setter; reset puts 0 here.
    onMutation();
    super.setIcon(icon);
    return this;
  }

  @DrawableRes
  public int icon() {
    return super.getIcon();
  }

  @Override
  public ProfileIconTextButtonModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    // The listener may be null, and a null listener equals only another null one in equals.
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return super.getClickListener();
  }

  /**
   * Returns this, so a reset model can be reconfigured in one chain; reset itself does not call
   * onMutation.
   */
  @Override
  public ProfileIconTextButtonModel_ reset() {
    // Clears every field back to empty, null or 0, then lets the base class reset its own state.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText("");
    super.setIcon(0);
    super.setClickListener(null);
    super.reset();
    return this;
  }
}
