/*
 * What opened the playable; its one value is the normal end of play.
 */
package com.kwad.components.core.playable;

public enum PlayableSource {
    PLAY_FINISHED_NORMAL
}
