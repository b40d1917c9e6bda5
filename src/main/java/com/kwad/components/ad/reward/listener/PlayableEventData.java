package com.kwad.components.ad.reward.listener;

/** What the playable reports when it ends. */
public class PlayableEventData {
}
