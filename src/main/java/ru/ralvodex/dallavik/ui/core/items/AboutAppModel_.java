/*
 * Adds chained setters, listener hooks and value equality to AboutAppModel, so an EpoxyController
 * can show and diff an about-app item bound through AboutAppModel.Holder. Setters call onMutation
 * and then write through the parent's setVersion and setMadeByText. The text state therefore lives
 * in the parent, and this class holds only the four listener fields. Binding itself is left to the
 * parent, and this class adds the mutation checks and listener calls around it. reset empties the
 * strings and clears the listeners so an instance can be reused.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public class AboutAppModel_ extends AboutAppModel implements GeneratedModel<AboutAppModel.Holder>, AboutAppModelBuilder {
  public OnModelBoundListener<AboutAppModel_, AboutAppModel.Holder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<AboutAppModel_, AboutAppModel.Holder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<AboutAppModel_, AboutAppModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<AboutAppModel_, AboutAppModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Unlike the vertical list model, there is no required-field check here, and the two strings are
   * not tracked as set.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Each call returns a fresh, empty holder. The parent argument is not used.
   */
  @Override
  public AboutAppModel.Holder createNewHolder(ViewParent parent) {
    return new AboutAppModel.Holder();
  }

  /**
   * Calls the bind listener, if any, then fails if the bind changed the model.
   */
  @Override
  public void handlePostBind(final AboutAppModel.Holder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AboutAppModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Forwards to the base, so the caller's layout resource is the one inflated.
   */
  @Override
  public AboutAppModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onMutation runs before the write, so a change made after the model was added to a controller
   * is caught before it lands.
   */
  @Override
  public AboutAppModel_ version(@NotNull String version) {
    onMutation();
    super.setVersion(version);
    return this;
  }

  @Override
  public AboutAppModel_ madeByText(@NotNull String madeByText) {
    onMutation();
    super.setMadeByText(madeByText);
    return this;
  }

  @Override
  public AboutAppModel_ onBind(
      OnModelBoundListener<AboutAppModel_, AboutAppModel.Holder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AboutAppModel_ onUnbind(
      OnModelUnboundListener<AboutAppModel_, AboutAppModel.Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AboutAppModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutAppModel_, AboutAppModel.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AboutAppModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutAppModel_, AboutAppModel.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AboutAppModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setVersion("");
    super.setMadeByText("");
    super.reset();
    return this;
  }

  /**
   * The base unbind runs first, then the unbind listener, if any.
   */
  @Override
  public void unbind(AboutAppModel.Holder object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * The listener is notified first, then the base handler.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AboutAppModel.Holder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AboutAppModel.Holder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AboutAppModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AboutAppModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AboutAppModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AboutAppModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Reads through the parent's getter. This class keeps no copy of the value.
   */
  @NotNull
  public String version() {
    return super.getVersion();
  }

  @NotNull
  public String madeByText() {
    return super.getMadeByText();
  }

  /**
   * Listeners count only by presence, while both strings are compared by value, null-safely. Two
   * items with the same texts and the same set of non-null listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AboutAppModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AboutAppModel_ that = (AboutAppModel_) o;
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
    if (getVersion() != null ? !getVersion().equals(that.getVersion()) : that.getVersion() != null) {
      return false;
    }
    if (getMadeByText() != null ? !getMadeByText().equals(that.getMadeByText()) : that.getMadeByText() != null) {
      return false;
    }
    return true;
  }

  /**
   * Consistent with equals. Each listener contributes 1 or 0, each string its hash or 0, and every
   * term is folded in with a factor of 31.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getVersion() != null ? getVersion().hashCode() : 0);
    _result = 31 * _result + (getMadeByText() != null ? getMadeByText().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AboutAppModel_{"
        + "version=" + getVersion()
        + ", madeByText=" + getMadeByText()
        + "}"
        + super.toString();
  }

  /**
   * The id overloads pass through to EpoxyModel and return AboutAppModel_ so chains keep the
   * concrete type.
   */
  @Override
  public AboutAppModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AboutAppModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AboutAppModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AboutAppModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AboutAppModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public AboutAppModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
