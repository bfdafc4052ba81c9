/*
 * Extends KodeWithLoveModel with the chainable setters, callbacks and equality checks an Epoxy
 * controller needs for that row. Four optional lifecycle callbacks live in fields here, while the
 * click listener lives in the superclass and is reached through its getter and setter. Setters
 * call onMutation before changing state, equals and hashCode feed Epoxy's diffing, and the pre-
 * and post-bind hooks check that the model was not changed once added. The layout comes from the
 * superclass, and createNewHolder supplies a new KodeWithLoveModel.Holder for each view.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewParent;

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

import org.jetbrains.annotations.Nullable;

public class KodeWithLoveModel_ extends KodeWithLoveModel implements GeneratedModel<KodeWithLoveModel.Holder>, KodeWithLoveModelBuilder {
  /**
   * As in the other item models, only whether each callback is set affects equals and hashCode.
   */
  public OnModelBoundListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public KodeWithLoveModel.Holder createNewHolder(ViewParent parent) {
    // A new, empty Holder is returned each time; the superclass is expected to fill it from the
    // view.
    return new KodeWithLoveModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof KodeWithLoveModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    KodeWithLoveModel_ that = (KodeWithLoveModel_) o;
    // Callbacks are compared by presence only, so replacing one non-null callback with another
    // leaves the models equal.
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
    // The click listener is compared with equals, so a new lambda instance on each rebuild usually
    // makes the models unequal and the row is rebound.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With base hash h and only the click listener set with hash c, the steps give 31^5*h + c,
    // since the four callback terms each add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // No properties are printed here; the base description follows the braces.
    return "KodeWithLoveModel_{" + "}" + super.toString();
  }

  @Override
  public void unbind(KodeWithLoveModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Runs after the base unbind, so the Holder has already been through the superclass's unbind
      // when the callback sees it.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public KodeWithLoveModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public KodeWithLoveModel_ layout(@LayoutRes int layout) {
    // Unlike the input row, a layout resource is accepted and stored by the base model.
    super.layout(layout);
    return this;
  }

  @Override
  public KodeWithLoveModel_ onBind(
      OnModelBoundListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelBoundListener) {
    // Called before the field changes so Epoxy can reject edits to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public KodeWithLoveModel_ onUnbind(
      OnModelUnboundListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public KodeWithLoveModel_ show() {
    super.show();
    return this;
  }

  @Override
  public KodeWithLoveModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public KodeWithLoveModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, KodeWithLoveModel.Holder view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user callback runs before the base handling of the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public KodeWithLoveModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public KodeWithLoveModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, KodeWithLoveModel.Holder view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void handlePostBind(final KodeWithLoveModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bind callback runs before the check below, so a callback that changes this model makes
      // the check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, KodeWithLoveModel.Holder object, int position) {
    // Fails if the model was changed between being added to the controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public KodeWithLoveModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KodeWithLoveModel_ id(@androidx.annotation.Nullable CharSequence charSequence) {
    // A string id is turned into a long id by the base model; the other overloads below do the
    // same for their arguments.
    super.id(charSequence);
    return this;
  }

  @Override
  public KodeWithLoveModel_ id(@androidx.annotation.Nullable CharSequence key, long groupId) {
    super.id(key, groupId);
    return this;
  }

  @Override
  public KodeWithLoveModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public KodeWithLoveModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KodeWithLoveModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KodeWithLoveModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    onMutation();
    // The value is stored in the superclass, which is why equals and hashCode read it through
    // getClickListener.
    super.setClickListener(clickListener);
    return this;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    // Reads the same superclass value that the setter above writes.
    return super.getClickListener();
  }

  @Override
  public KodeWithLoveModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clears the click listener held in the superclass as well, so a reset model carries no old
    // callbacks.
    super.setClickListener(null);
    super.reset();
    return this;
  }
}
