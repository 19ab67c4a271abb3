/*
 * Data holder for one workbench entrance: an image URL, an image resource id and the route string
 * opened on a tap; WorkbenchView reads a list of these from the item group's instance config.
 */
package com.taltevo.android.modual.workbench.model;

/** An entrance of the workbench: its image and the route it opens. */
public class WorkbenchEntrance {

    private String imageUrl;

    private int imageResId;

    private String router;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
