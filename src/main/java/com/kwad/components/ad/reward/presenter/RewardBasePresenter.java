package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

import java.util.ArrayList;
import java.util.List;

/** A presenter tree: binding a presenter binds its children with the same context. */
public class RewardBasePresenter {
    public RewardPresenterContext rewardContext;
    final List<RewardBasePresenter> presenters = new ArrayList<>();
    private boolean bound;

    /**
     * Unlike appendPresenter, this never binds. Under a bound parent the child stays unbound until
     * the parent binds again.
     */
    public void addPresenter(RewardBasePresenter presenter) {
        this.presenters.add(presenter);
    }

    /** Adds a child; under a bound parent it is bound at once. */
    public void appendPresenter(RewardBasePresenter presenter) {
        this.presenters.add(presenter);
        if (this.bound) {
            // Called from inside this presenter's own onBind loop, the add ends that loop with
            // ConcurrentModificationException.
            presenter.bind(this.rewardContext);
        }
    }

    /**
     * bound is set before onBind, so children appended during onBind are bound at once.
     */
    public final void bind(RewardPresenterContext context) {
        this.rewardContext = context;
        this.bound = true;
        onBind();
    }

    /**
     * rewardContext is kept after unbinding.
     */
    public final void unbind() {
        this.bound = false;
        onUnbind();
    }

    /**
     * Overrides must call super.onBind, or the children are never bound.
     */
    public void onBind() {
        for (RewardBasePresenter presenter : this.presenters) {
            presenter.bind(this.rewardContext);
        }
    }

    public void onUnbind() {
        for (RewardBasePresenter presenter : this.presenters) {
            presenter.unbind();
        }
    }

    /** Returns true when the presenter took the back press. */
    public boolean onBackPressed() {
        return false;
    }
}
