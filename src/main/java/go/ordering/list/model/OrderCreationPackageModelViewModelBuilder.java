/*
 * Declares the chained setter API that a controller uses to build a list model for
 * OrderCreationPackageModelView: identity, span sizing, lifecycle and visibility callbacks, four
 * nullable text values, a nullable minimal-package state and two click handlers. Each method
 * returns the builder, so a row can be set up in one chained expression. Listener types are
 * parameterized on OrderCreationPackageModelViewModel_ and OrderCreationPackageModelView, so
 * callbacks receive the concrete model and view.
 */
package go.ordering.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface OrderCreationPackageModelViewModelBuilder {
  /**
   * The id overloads give the model the identity Epoxy uses when diffing. Use the same form and
   * keys for the same item on every build so that it keeps its id.
   */
  OrderCreationPackageModelViewModelBuilder id(long id);

  OrderCreationPackageModelViewModelBuilder id(long id1, long id2);

  OrderCreationPackageModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderCreationPackageModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  OrderCreationPackageModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id2);

  OrderCreationPackageModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  OrderCreationPackageModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  OrderCreationPackageModelViewModelBuilder onBind(
      OnModelBoundListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener);

  OrderCreationPackageModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener);

  OrderCreationPackageModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener);

  OrderCreationPackageModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener);

  OrderCreationPackageModelViewModelBuilder packageImage(@Nullable String packageImage);

  OrderCreationPackageModelViewModelBuilder packageName(@Nullable String packageName);

  OrderCreationPackageModelViewModelBuilder packagePrice(@Nullable String packagePrice);

  OrderCreationPackageModelViewModelBuilder bannerText(@Nullable String bannerText);

  /**
   * A boxed Boolean, so null is a separate state from false.
   */
  OrderCreationPackageModelViewModelBuilder minimalPackageState(@Nullable Boolean state);

  /**
   * Each click handler has two forms: a model-aware listener that receives the model and view, or
   * a plain View.OnClickListener. Null is allowed for either.
   */
  OrderCreationPackageModelViewModelBuilder minimalPackageClickListener(
      @Nullable OnModelClickListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener);

  OrderCreationPackageModelViewModelBuilder minimalPackageClickListener(
      @Nullable View.OnClickListener listener);

  OrderCreationPackageModelViewModelBuilder infoHintClickListener(
      @Nullable OnModelClickListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener);

  OrderCreationPackageModelViewModelBuilder infoHintClickListener(
      @Nullable View.OnClickListener listener);
}
