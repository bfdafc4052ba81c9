/*
 * Describes one full-width list row shown by RadioInputTextModelView, holding its text, its
 * checked state and a checked-change listener for an Epoxy controller. Callers chain the setters,
 * each of which calls onMutation before storing its value, and then add the model with addTo,
 * which rejects it unless content was set. On bind the model pushes its values into the view, or,
 * when the view's previous model is of this class, only the values that differ. equals and
 * hashCode compare listeners only by whether they are present, and compare content and checked
 * state by value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RadioInputTextModelViewModel_ extends EpoxyModel<RadioInputTextModelView> implements GeneratedModel<RadioInputTextModelView>, RadioInputTextModelViewModelBuilder {
  public OnModelBoundListener<RadioInputTextModelViewModel_, RadioInputTextModelView> boundListener;
  public OnModelUnboundListener<RadioInputTextModelViewModel_, RadioInputTextModelView> unboundListener;
  public OnModelVisibilityStateChangedListener<RadioInputTextModelViewModel_, RadioInputTextModelView> visibilityStateListener;
  public OnModelVisibilityChangedListener<RadioInputTextModelViewModel_, RadioInputTextModelView> visibilityListener;
  // Bit 0 marks that the required content attribute has been set
  public final BitSet setFlags = new BitSet(3);
  @NotNull
  public String content;
  public boolean buttonChecked = false;
  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedChangeListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setContent");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RadioInputTextModelView buildView(ViewGroup parent) {
    // The row fills its parent's width and wraps its own height; margin layout params let the
    // parent apply margins to it.
    RadioInputTextModelView v = new RadioInputTextModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RadioInputTextModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RadioInputTextModelView object, int position) {
    // The listener runs before validation, so a change made inside the listener is also caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(RadioInputTextModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setCheckedChangeListener(null);
  }

  @Override
  public RadioInputTextModelViewModel_ onBind(OnModelBoundListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ onUnbind(OnModelUnboundListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RadioInputTextModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, RadioInputTextModelView view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public RadioInputTextModelViewModel_ content(@NotNull String content) {
    if (content == null) {
        throw new IllegalArgumentException("content cannot be null");
    }
    setFlags.set(0);
    onMutation();
    this.content = content;
    return this;
  }

  @NotNull
  public String content() {
    return content;
  }

  @Override
  public RadioInputTextModelViewModel_ buttonChecked(boolean buttonChecked) {
    onMutation();
    this.buttonChecked = buttonChecked;
    return this;
  }

  public boolean buttonChecked() {
    return buttonChecked;
  }

  @Override
  public RadioInputTextModelViewModel_ checkedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedChangeListener() {
    return checkedChangeListener;
  }

  @Override
  public RadioInputTextModelViewModel_ checkedChangeListener(
      @Nullable OnModelCheckedChangeListener<RadioInputTextModelViewModel_, RadioInputTextModelView> checkedChangeListener) {
    onMutation();
    if (checkedChangeListener == null) {
      this.checkedChangeListener = null;
    } else {
      this.checkedChangeListener = new WrappedEpoxyModelCheckedChangeListener<RadioInputTextModelViewModel_, RadioInputTextModelView>(checkedChangeListener);
    }
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    setFlags.clear();
    content = null;
    buttonChecked = false;
    checkedChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(RadioInputTextModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RadioInputTextModelViewModel_)) {
      bind(object);
      return;
    }
    RadioInputTextModelViewModel_ that = (RadioInputTextModelViewModel_) previousModel;
    super.bind(object);
    if ((content == null && that.content != null) || (content != null && !content.equals(that.content))) {
      object.setContent(content);
    }
    // The listener is compared only by presence, as in equals, so it is set again only when it
    // changes between null and non-null.
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) {
      object.setCheckedChangeListener(checkedChangeListener);
    }
    if (buttonChecked != that.buttonChecked) {
      object.setButtonChecked(buttonChecked);
    }
  }

  @Override
  public void bind(RadioInputTextModelView object) {
    super.bind(object);
    object.setContent(content);
    object.setCheckedChangeListener(checkedChangeListener);
    object.setButtonChecked(buttonChecked);
  }

  @Override
  public RadioInputTextModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RadioInputTextModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public RadioInputTextModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public String toString() {
    return "RadioInputTextModelViewModel_{" +
        "content_String=" + content +
        ", buttonChecked_Boolean=" + buttonChecked +
        ", checkedChangeListener_OnCheckedChangeListener=" + checkedChangeListener +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (buttonChecked ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RadioInputTextModelViewModel_)) return false;
    // The base class comparison runs first, and then this model's fields are compared.
    if (!super.equals(o)) return false;
    RadioInputTextModelViewModel_ that = (RadioInputTextModelViewModel_) o;
    // Listeners count as equal whenever both are null or both are non-null, so swapping in a new
    // lambda does not make the models differ.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (content != null ? !content.equals(that.content) : that.content != null) return false;
    if (buttonChecked != that.buttonChecked) return false;
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) return false;
    return true;
  }
}
