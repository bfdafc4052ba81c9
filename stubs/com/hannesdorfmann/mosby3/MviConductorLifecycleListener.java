// Stand-in for mosby3 mvi-conductor, which no registry serves:
// the default presenter lifecycle of MviController: one presenter per controller, attached to
// each view the controller creates and destroyed with the controller.
package com.hannesdorfmann.mosby3;

import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public class MviConductorLifecycleListener<V extends MvpView, P extends MviPresenter<V, ?>>
        extends Controller.LifecycleListener {

    private final MviConductorDelegateCallback<V, P> callback;
    private P presenter;

    public MviConductorLifecycleListener(@NonNull MviConductorDelegateCallback<V, P> callback) {
        this.callback = callback;
    }

    @Override
    public void postCreateView(@NonNull Controller controller, @NonNull View view) {
        boolean restoring = presenter != null;
        if (presenter == null) {
            presenter = callback.createPresenter();
        }
        if (restoring) callback.setRestoringViewState(true);
        presenter.attachView(callback.getMvpView());
        if (restoring) callback.setRestoringViewState(false);
    }

    @Override
    public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void postDestroy(@NonNull Controller controller) {
        if (presenter != null) presenter.destroy();
        presenter = null;
    }
}
