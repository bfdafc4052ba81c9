/*
 * Epoxy model that places one BankItemModelView in a list, with the view built in code rather than
 * from a layout resource. Setters store the name, image URL, click listener and four optional
 * lifecycle listeners. Each setter calls onMutation before writing, so Epoxy can detect changes
 * made after the model was added. addTo enforces that a name was set, and equals and hashCode
 * decide whether the list diff sees a change. bind copies fields to the view, either all of them
 * or only those that differ from the previously bound model, while unbind and reset clear what is
 * held.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.model;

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

public class BankItemModelViewModel_ extends EpoxyModel<BankItemModelView> implements GeneratedModel<BankItemModelView>, BankItemModelViewModelBuilder {
  /**
   * Optional callbacks. In equals and hashCode only whether each one is set counts, not which
   * object it is.
   */
  public OnModelBoundListener<BankItemModelViewModel_, BankItemModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<BankItemModelViewModel_, BankItemModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<BankItemModelViewModel_, BankItemModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<BankItemModelViewModel_, BankItemModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0 marks that the required name has been set
  public final BitSet assignedFields = new BitSet(3);

  /**
   * Stays null until name(String) is called; addTo rejects the model in that case.
   */
  @NotNull
  public String name;

  @Nullable
  public String imageUrl = null;

  @Nullable
  public KeyedClickListener clickListener = null;

  /**
   * The model is added first and checked afterwards, so a missing name throws after super.addTo
   * has already run. addWithDebugValidation lets the later pre-bind and post-bind checks detect
   * mutations.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  /**
   * Swapping one non-null listener for another leaves the models equal, so the diff sees no
   * change. name, imageUrl and clickListener compare by value, and two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BankItemModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    BankItemModelViewModel_ that = (BankItemModelViewModel_) o;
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals. Each listener adds 1 or 0, and each field adds its hash or 0, folded as 31 *
   * result + part. Example: with a superclass hash h and only onBind set, the first step gives 31h
   * + 1, and the next gives 31(31h + 1) + 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the three item values and the superclass text appear.
    return "BankItemModelViewModel_{" +
        "name_String=" + name +
        ", imageUrl_String=" + imageUrl +
        ", clickListener_KeyedClickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * The view is created in code at full parent width and content height, which is why both
   * layout-resource methods below throw.
   */
  @Override
  public BankItemModelView buildView(ViewGroup parent) {
    BankItemModelView v = new BankItemModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * The item always fills a whole grid row; for example, with 3 total spans it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Runs the bind callback first, then throws if the callback changed the model while binding.
   */
  @Override
  public void handlePostBind(BankItemModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches changes made between addTo and binding before any view is touched.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BankItemModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BankItemModelViewModel_ id(long id) {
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
  public BankItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public BankItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BankItemModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Rejects null, sets bit 0 so addTo will pass, and calls onMutation before writing, so a change
   * to an already added model is caught.
   */
  @Override
  public BankItemModelViewModel_ name(@NotNull String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    this.assignedFields.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  /**
   * No assigned bit is set, since imageUrl is optional and null is a valid value.
   */
  @Override
  public BankItemModelViewModel_ imageUrl(@Nullable String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  @Nullable
  public String imageUrl() {
    return this.imageUrl;
  }

  @Override
  public BankItemModelViewModel_ clickListener(@Nullable KeyedClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public KeyedClickListener clickListener() {
    return this.clickListener;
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

  /**
   * Always throws, because this model's view is built in code and has no layout resource.
   */
  @Override
  public BankItemModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Listener setters also call onMutation, because whether a listener is set takes part in equals.
   */
  @Override
  public BankItemModelViewModel_ onBind(
      OnModelBoundListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankItemModelViewModel_ onUnbind(
      OnModelUnboundListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankItemModelViewModel_, BankItemModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears the view's click listener after the unbind callback, so a recycled view does not keep
   * calling this item's listener.
   */
  @Override
  public void unbind(BankItemModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  /**
   * Returns every field to its unset state and clears the name bit, so name must be set again
   * before the model is added.
   */
  @Override
  public BankItemModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedFields.clear();
    this.name = null;
    this.imageUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  /**
   * The listener is notified before the superclass handler runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, BankItemModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BankItemModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Full bind: pushes all three values to the view, nulls included.
   */
  @Override
  public void bind(BankItemModelView object) {
    super.bind(object);
    object.setName(name);
    object.setImageUrl(imageUrl);
    object.setClickListener(clickListener);
  }

  /**
   * Used when the view last showed another model. If that model is of another class, a full bind
   * runs; otherwise only the values that differ are set. Example: with the same name and URL but a
   * new listener, only setClickListener runs.
   */
  @Override
  public void bind(BankItemModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BankItemModelViewModel_)) {
      bind(object);
      return;
    }
    BankItemModelViewModel_ that = (BankItemModelViewModel_) previousModel;
    super.bind(object);
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      object.setImageUrl(imageUrl);
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      object.setClickListener(clickListener);
    }
  }
}
