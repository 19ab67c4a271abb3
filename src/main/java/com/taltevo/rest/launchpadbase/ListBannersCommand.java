/*
 * A request to list banners. It carries an instance config as raw text, which it does not parse,
 * and an AppContext that gives the community and organization.
 */
package com.taltevo.rest.launchpadbase;

public class ListBannersCommand {

    private String instanceConfig;

    private AppContext context;

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
