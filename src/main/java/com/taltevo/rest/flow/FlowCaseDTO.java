/*
 * A read-only flow case summary with an id, a title, the applier's name and a status kept as a
 * string, not a code. SearchFlowCasesRestResponse carries a list of them.
 */
package com.taltevo.rest.flow;

public class FlowCaseDTO {
    private Long id;
    private String title;
    private String applierName;
    private String statusText;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getApplierName() {
        return applierName;
    }

    public String getStatusText() {
        return statusText;
    }
}
