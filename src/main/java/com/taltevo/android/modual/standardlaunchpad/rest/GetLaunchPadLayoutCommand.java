/*
 * Request body for the layout fetch: the id of the layout to look up and the app context it is
 * read against; GetLaunchPadLayoutRequest sends it.
 */
package com.taltevo.android.modual.standardlaunchpad.rest;

import com.taltevo.rest.launchpadbase.AppContext;

public class GetLaunchPadLayoutCommand {

    /** 0 asks for the layout of the context's community. */
    private Long layoutId;

    private AppContext context;

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
