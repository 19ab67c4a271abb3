package com.taltevo.android.dispatcher.moduledispatcher;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.handler.OfflinePackageHandler;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;

/**
 * Opens a module entry (a banner, an app icon): an offline web package through its handler, any
 * other entry as the route "zl://<module's router name><routerPath>?<routerQuery>". A module that
 * ModuleMapping doesn't know opens "action/un-support".
 */
public class ModuleDispatchingController {

    /** The clientHandlerType of an entry that is an offline web package. */
    public static final byte CLIENT_HANDLER_OFFLINE_PACKAGE = 1;

    public static void forward(Context context, Byte clientHandlerType, Long moduleId, String routerPath, String routerQuery) {
        if (clientHandlerType != null && clientHandlerType == CLIENT_HANDLER_OFFLINE_PACKAGE) {
            new OfflinePackageHandler(context, moduleId, routerPath, routerQuery).handle();
            return;
        }
        ModuleMapping mapping = moduleId == null ? null : ModuleMapping.fromId(moduleId);
        String url = "zl://action/un-support";
        if (mapping != null) {
            String path = routerPath == null ? "" : routerPath;
            url = "zl://" + mapping.getRouterModual() + (path.startsWith("/") ? path : "/" + path)
                    + (routerQuery == null || routerQuery.isEmpty() ? "" : "?" + routerQuery);
        }
        Router.open(new Route(context, url));
    }
}
