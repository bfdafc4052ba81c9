// Stand-in for mosby3 mvi-conductor, which no registry serves:
// a Conductor controller that is its own MVI view, over the served conductor and mosby3 mvi. Its
// lifecycle listener (getMosbyLifecycleListener) creates, attaches, detaches and destroys the
// presenter.
package com.hannesdorfmann.mosby3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MviController<V extends MvpView, P extends MviPresenter<V, ?>> extends Controller
        implements MvpView, MviConductorDelegateCallback<V, P> {

    private boolean restoringViewState = false;

    public MviController() {
        this(null);
    }

    public MviController(@Nullable Bundle args) {
        super(args);
        addLifecycleListener(getMosbyLifecycleListener());
    }

    /** The listener that drives the presenter; called once, from the constructor. */
    @NonNull
    protected Controller.LifecycleListener getMosbyLifecycleListener() {
        return new MviConductorLifecycleListener<>(this);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void setRestoringViewState(boolean restoringViewState) {
        this.restoringViewState = restoringViewState;
    }

    protected boolean isRestoringViewState() {
        return restoringViewState;
    }
}
