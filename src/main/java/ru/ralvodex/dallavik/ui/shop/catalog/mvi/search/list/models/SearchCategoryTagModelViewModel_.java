/*
 * Describes one search category tag for an Epoxy list whose view is created in code, not from a
 * layout resource. It holds a required name plus an optional image and keyed click listener, and
 * four optional lifecycle listeners. Fluent setters record the values, and addTo refuses the model
 * if name was never set. bind copies all three values onto the view, while the diffing bind
 * overload pushes only values that differ from the previous model. equals and hashCode compare the
 * values but only the presence of the lifecycle listeners, and the list uses these to decide which
 * rows changed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models;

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

public class SearchCategoryTagModelViewModel_ extends EpoxyModel<SearchCategoryTagModelView>
    implements GeneratedModel<SearchCategoryTagModelView>, SearchCategoryTagModelViewModelBuilder {
  public OnModelBoundListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that name(...) has been called, which is the bit addTo checks. It is the only
   * bit the shown code sets, and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  @Nullable
  public String image_String = null;

  @Nullable
  public KeyedClickListener keyedListener_KeyedClickListener = null;

  /**
   * Starts as null despite the annotation. A model that never receives a name passes construction
   * and only fails later in addTo.
   */
  @NotNull
  public String name_String;


  @Override
  public void addTo(EpoxyController controller) {
    // The name check runs after the model has already been handed to the controller and validated.
    // A missing name therefore surfaces as an IllegalStateException during the controller's build
    // pass, not when the model is created.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  @Override
  public SearchCategoryTagModelViewModel_ image(@Nullable String image) {
    // Called before the field changes so the Epoxy base class can reject edits to a model already
    // added to a controller.
    onMutation();
    this.image_String = image;
    return this;
  }

  @Nullable
  public String image() {
    return image_String;
  }

  @Override
  public SearchCategoryTagModelViewModel_ keyedListener(@Nullable KeyedClickListener keyedListener) {
    onMutation();
    this.keyedListener_KeyedClickListener = keyedListener;
    return this;
  }

  @Nullable
  public KeyedClickListener keyedListener() {
    return keyedListener_KeyedClickListener;
  }

  @Override
  public SearchCategoryTagModelViewModel_ name(@NotNull String name) {
    // Rejects null at runtime because the annotation alone does not stop Java callers. The bit is
    // set before the assignment, so addTo sees a name even if it was set to the same value twice.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.name_String = name;
    return this;
  }

  @NotNull
  public String name() {
    return name_String;
  }

  @Override
  public SearchCategoryTagModelView buildView(ViewGroup parent) {
    // The view gets the parent's context and wrap_content in both directions. MarginLayoutParams
    // lets a parent apply margins without replacing the params.
    SearchCategoryTagModelView v = new SearchCategoryTagModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SearchCategoryTagModelView object, int position) {
    // The bound listener runs after bind. The validation that follows catches a listener that
    // changed this model during the bind call.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchCategoryTagModelView object,
      final int position) {
    // Catches a setter call made after addTo but before the view is bound, such as a mutation from
    // another callback.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SearchCategoryTagModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(SearchCategoryTagModelView object) {
    // The unbind listener runs before clear(), so it still sees the view populated with this
    // model's values.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
       onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public void bind(final SearchCategoryTagModelView object) {
    super.bind(object);
    // A full bind always sets all three values in this order, including nulls for image and
    // listener. This overwrites whatever a recycled view showed before.
    object.setName(name_String);
    object.setKeyedListener(keyedListener_KeyedClickListener);
    object.setImage(image_String);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SearchCategoryTagModelView object) {
    // The visibility and visibility-state listeners both run before the base class handling, so
    // they observe the state before any base-class work.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchCategoryTagModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchCategoryTagModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources are refused because buildView always creates the view in code.
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchCategoryTagModelViewModel_ onBind(
      OnModelBoundListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ onUnbind(
      OnModelUnboundListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchCategoryTagModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SearchCategoryTagModelViewModel_ reset() {
    // Returns the model to its unassigned state, including clearing the name bit. After reset,
    // addTo throws until name is set again.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    name_String = null;
    image_String = null;
    keyedListener_KeyedClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid each tag takes a whole row. For example, with 3
    // spans it returns 3 regardless of position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(SearchCategoryTagModelView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed field by field, so the full bind is used
    // instead.
    if (!(previousModel instanceof SearchCategoryTagModelViewModel_)) {
      bind(object);
      return;
    }
    SearchCategoryTagModelViewModel_ that = (SearchCategoryTagModelViewModel_) previousModel;
    super.bind(object);
    // Each value is compared null-safely and re-applied only when it differs. For example, if the
    // previous model had image "a" and this one has "b" with name and listener unchanged, only
    // setImage is called.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      object.setName(name_String);
    }
    if (keyedListener_KeyedClickListener != null ? !keyedListener_KeyedClickListener.equals(that.keyedListener_KeyedClickListener) : that.keyedListener_KeyedClickListener != null) {
      object.setKeyedListener(keyedListener_KeyedClickListener);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public String toString() {
    // Uses the getters, so a null image or listener prints as "null". The base class description
    // is appended after the closing brace.
    return "SearchCategoryTagModelViewModel_{"
        + "name_String=" + name()
        + ", image_String=" + image()
        + ", keyedListener_KeyedClickListener=" + keyedListener()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchCategoryTagModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchCategoryTagModelViewModel_ that = (SearchCategoryTagModelViewModel_) o;
    // The lifecycle listeners are compared only by whether they are set. Two models with different
    // listener instances are equal as long as both have one.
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
    // The name, image and keyed listener are compared with equals, so a new KeyedClickListener
    // instance counts as a change unless its equals says otherwise.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (keyedListener_KeyedClickListener != null ? !keyedListener_KeyedClickListener.equals(that.keyedListener_KeyedClickListener) : that.keyedListener_KeyedClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each lifecycle listener adds 1 or 0 for presence, and the three values add
    // their own hash codes. Models that are equal therefore always hash alike.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (keyedListener_KeyedClickListener != null ? keyedListener_KeyedClickListener.hashCode() : 0);
    return result;
  }
}
