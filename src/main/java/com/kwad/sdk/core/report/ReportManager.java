/*
 * Writes each report event to the info log as its action type, under the tag ReportManager, where
 * tests read it back.
 */
package com.kwad.sdk.core.report;

import android.util.Log;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Logs report events; none is sent from this app. */
public final class ReportManager {
    public static void report(ReportEvent event) {
        Log.i("ReportManager", "actionType=" + event.actionType);
    }

    /**
     * An immutable pair of an action type and the template it concerns.
     */
    public static class ReportEvent {
        public final long actionType;
        public final AdTemplate adTemplate;

        public ReportEvent(long actionType, AdTemplate adTemplate) {
            this.actionType = actionType;
            this.adTemplate = adTemplate;
        }
    }
}
