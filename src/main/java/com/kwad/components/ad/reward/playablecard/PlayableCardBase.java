package com.kwad.components.ad.reward.playablecard;

import android.view.ViewGroup;
import android.view.ViewStub;

public class PlayableCardBase {
    public ViewGroup cardRoot;

    public void bind(CardBindData bindData) {
    }

    /** Inflates the stub stubId in root once; its inflated view has the id rootId. */
    public void inflateCard(ViewGroup root, int stubId, int rootId) {
        // After inflating, the stub leaves root, so a repeat call finds no stub and only looks up
        // rootId.
        ViewStub stub = root.findViewById(stubId);
        if (stub != null) {
            stub.inflate();
        }
        // cardRoot is null when root has no view with rootId.
        this.cardRoot = root.findViewById(rootId);
    }

    public void setVisibility(int visibility) {
        // Does nothing until inflateCard has found the card root.
        if (this.cardRoot != null) {
            this.cardRoot.setVisibility(visibility);
        }
    }
}
