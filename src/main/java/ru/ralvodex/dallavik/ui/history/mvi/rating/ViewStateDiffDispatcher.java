/*
 * Compares consecutive ProductRatingScreen.ViewState values and forwards only the changed parts to
 * a Renderer. On the first state every render method runs. After that, each group of related
 * fields is compared with the previous state, and its render method is called only when something
 * in the group differs. The Builder supplies the renderer, which must be set before build.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.domain.entities.history.Purchase;

@SuppressWarnings("squid:S3740")
public final class ViewStateDiffDispatcher implements DiffDispatcher<ProductRatingScreen.ViewState> {
  public final ProductRatingScreen.Renderer receiver;

  public ViewStateDiffDispatcher(@Nonnull ProductRatingScreen.Renderer receiver) {
    super();
    this.receiver = receiver;
  }

  @Override
  public final void dispatch(@Nonnull ProductRatingScreen.ViewState model,
      @Nullable ProductRatingScreen.ViewState previousModel) {
    ProductRatingScreen.Renderer receiver = this.receiver;
    // A null previous state means nothing has been shown yet, so all six render calls run
    // unconditionally.
    if (previousModel == null) {
      receiver.renderList(model.getList(),
          model.getEvaluationButtonText(),
          model.getRatingProductViewText(),
          model.getEmptyListTitle(),
          model.getEmptyListDescription()
      );
      receiver.renderError(model.getError());
      receiver.renderIsLoading(model.isLoading());
      receiver.renderUpdatingData(model.getUpdatingData());
      receiver.renderErrorView(model.getErrorItem());
      receiver.renderTitles(model.getToolbarTitle(), model.getRatingTitle(), model.getLoaderText());
    } else {
      List<Purchase> list = model.getList();
      List<Purchase> previousList = previousModel.getList();
      // The list is compared null-safely, but the four text values are compared with equals on the
      // new state's value, so they must be non-null. A change in any one of the five re-renders
      // all five together.
      if ((list == null ? previousList != null : !list.equals(previousList))
          || !model.getEvaluationButtonText().equals(previousModel.getEvaluationButtonText())
          || !model.getRatingProductViewText().equals(previousModel.getRatingProductViewText())
          || !model.getEmptyListTitle().equals(previousModel.getEmptyListTitle())
          || !model.getEmptyListDescription().equals(previousModel.getEmptyListDescription())) {
        this.receiver.renderList(model.getList(),
            model.getEvaluationButtonText(),
            model.getRatingProductViewText(),
            model.getEmptyListTitle(),
            model.getEmptyListDescription()
        );
      }

      // Error may be null. Going from null to null renders nothing, while going from null to
      // non-null, or back, renders the new value.
      if (model.getError() == null ? previousModel.getError() != null : !model
          .getError()
          .equals(previousModel.getError()))
        receiver.renderError(model.getError());

      if (model.isLoading() != previousModel.isLoading())
        receiver.renderIsLoading(model.isLoading());

      if (model.getUpdatingData() != previousModel.getUpdatingData())
        receiver.renderUpdatingData(model.getUpdatingData());

      if (!model.getErrorItem().equals(previousModel.getErrorItem()))
        receiver.renderErrorView(model.getErrorItem());

      // Titles are grouped, so if only the loader text changes, renderTitles still receives all
      // three strings and renderList is not called.
      if (!model.getToolbarTitle().equals(previousModel.getToolbarTitle())
          || !model.getRatingTitle().equals(previousModel.getRatingTitle())
          || !model.getLoaderText().equals(previousModel.getLoaderText())) {
        receiver.renderTitles(model.getToolbarTitle(),
            model.getRatingTitle(),
            model.getLoaderText()
        );
      }
    }
  }

  @SuppressWarnings({"squid:S1598", "squid:S2226", "squid:S1610"})
  public static final class Builder {
    public ProductRatingScreen.Renderer renderer;

    public Builder() {
      super();
    }

    @Nonnull
    public final Builder target(@Nonnull ProductRatingScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    // Throws IllegalStateException when target was never called, because the dispatcher cannot be
    // built without a receiver.
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      ProductRatingScreen.Renderer renderer = this.renderer;
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
