/*
 * Describes one title/value row for an Epoxy list and creates its view in code rather than from a
 * layout resource. Builder calls record the value and a title that can be a string, a string
 * resource or a plural resource. Binding pushes them onto the view, and a rebind against the
 * previous model re-sets only the fields that differ. Every setter calls onMutation before it
 * changes state, so a change made after the model is added to a controller can be detected. equals
 * and hashCode compare value, title and whether each listener is set, and these results decide
 * whether a row counts as changed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public class UserInfoItemModelModel_ extends EpoxyModel<UserInfoItemModel> implements GeneratedModel<UserInfoItemModel>, UserInfoItemModelModelBuilder {
  public OnModelBoundListener<UserInfoItemModelModel_, UserInfoItemModel> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<UserInfoItemModelModel_, UserInfoItemModel> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<UserInfoItemModelModel_, UserInfoItemModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<UserInfoItemModelModel_, UserInfoItemModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that value() was called, and addTo checks it; no other bit is read in this
   * class.
   */
  public final BitSet setAttributes = new BitSet(2);

  @NotNull
  public String value;

  /**
   * Holds the title as a plain string, a string resource or a plural resource with its format
   * arguments, and turns it into text only with a Context at bind time. It starts holding null.
   */
  public StringAttributeData title = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model first, then debug validation runs, and only then is the
    // required value checked. For example, a model given only title("Name") passes registration
    // but throws here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setValue");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserInfoItemModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserInfoItemModelModel_ that = (UserInfoItemModelModel_) o;
    // Listeners are compared only by whether they are null, so two models with different non-null
    // listeners still count as equal and do not force a rebind.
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
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for each listener's presence, so the hash stays consistent with equals, which
    // also ignores listener identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserInfoItemModelModel_{value_String=" + value + ", title_StringAttributeData=" + title + "}" + super.toString();
  }

  @Override
  public UserInfoItemModel buildView(ViewGroup parent) {
    // The row is built directly from the parent's context and sized to the full parent width, with
    // height wrapping its content.
    UserInfoItemModel v = new UserInfoItemModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked"})
  @Override
  public void handlePostBind(UserInfoItemModel object, int position) {
    // The bound listener runs before the state check, so a listener that changes this model makes
    // the check below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, UserInfoItemModel object, int position) {
    // Checks before any view update that nothing changed the model between being added to the
    // controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public UserInfoItemModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UserInfoItemModelModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource cannot apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UserInfoItemModelModel_ onBind(
      OnModelBoundListener<UserInfoItemModelModel_, UserInfoItemModel> listener) {
    // onMutation runs before the field is assigned, so a change to an already-added model is
    // caught before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserInfoItemModelModel_ onUnbind(
      OnModelUnboundListener<UserInfoItemModelModel_, UserInfoItemModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserInfoItemModelModel_ reset() {
    // Returns the model to its initial state: no listeners, no recorded attributes, value null and
    // a fresh empty title. After this, value must be set again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setAttributes.clear();
    this.value = null;
    this.title = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public UserInfoItemModelModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void unbind(UserInfoItemModel object) {
    super.unbind(object);
    // The unbind listener runs after the superclass unbind finishes.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserInfoItemModelModel_ value(@NotNull String value) {
    // Null is rejected at runtime as well as by the annotation, so a set bit 0 always comes with a
    // non-null value unless reset clears both.
    if (value == null) {
      throw new IllegalArgumentException("value cannot be null");
    }
    setAttributes.set(0);
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public void bind(UserInfoItemModel object) {
    super.bind(object);
    // The title is resolved with the view's own context, so resource titles use that view's
    // resources.
    object.setValue(value);
    object.setTitle(title.toString(object.getContext()));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, UserInfoItemModel object) {
    // The user listener sees the visibility change before the superclass handling does, and the
    // same order holds for the state callback below.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityStateChanged(int visibilityState, UserInfoItemModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserInfoItemModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UserInfoItemModelModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UserInfoItemModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span. In a grid of 3 columns it returns 3, so the row fills a
    // whole line.
    return totalSpanCount;
  }

  @Override
  public UserInfoItemModelModel_ title(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public void bind(UserInfoItemModel object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every field is
    // bound.
    if (!(previousModel instanceof UserInfoItemModelModel_)) {
      bind(object);
      return;
    }
    UserInfoItemModelModel_ that = (UserInfoItemModelModel_) previousModel;
    super.bind(object);
    // Only fields that differ are pushed. For example, if value stays "A" and the title changes,
    // only setTitle is called.
    if (value != null ? !value.equals(that.value) : that.value != null) {
      object.setValue(this.value);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(this.title.toString(object.getContext()));
    }
  }

  @Override
  public UserInfoItemModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserInfoItemModelModel_, UserInfoItemModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserInfoItemModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserInfoItemModelModel_, UserInfoItemModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserInfoItemModelModel_ title(@StringRes int titleRes) {
    onMutation();
    title.setValue(titleRes);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Resolves the title with the given context, which resource-based titles need.
   */
  @Nullable()
  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  @NotNull
  public String value() {
    return value;
  }

  @Override
  public UserInfoItemModelModel_ title(@StringRes int titleRes, Object... formatArgs) {
    onMutation();
    title.setValue(titleRes, formatArgs);
    return this;
  }

  @Override
  public UserInfoItemModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserInfoItemModelModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserInfoItemModelModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UserInfoItemModelModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserInfoItemModelModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UserInfoItemModelModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns a fixed 0 instead of a type taken from a layout resource, which getDefaultLayout
    // cannot supply for this model.
    return 0;
  }
}
