/*
 * Builds report events from an action type and an ad template through one shared instance. Each
 * call returns a new event object.
 */
package com.kwad.components.core.reporting;

import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class ReportEventFactory {
    private static final ReportEventFactory INSTANCE = new ReportEventFactory();

    public static ReportEventFactory getInstance() {
        return INSTANCE;
    }

    public ReportManager.ReportEvent createEvent(long actionType, AdTemplate adTemplate) {
        return new ReportManager.ReportEvent(actionType, adTemplate);
    }
}
