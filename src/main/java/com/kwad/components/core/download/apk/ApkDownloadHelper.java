package com.kwad.components.core.download.apk;

import java.util.ArrayList;
import java.util.List;

/** Keeps who follows the ad's apk download; no download runs in this app. */
public class ApkDownloadHelper {
    /**
     * Listeners are only collected; nothing here calls or removes them.
     */
    private final List<DownloadListener> listeners = new ArrayList<>();

    public void addDownloadListener(DownloadListener listener) {
        this.listeners.add(listener);
    }

    public interface DownloadListener {
    }
}
