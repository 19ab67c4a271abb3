/*
 * Each call returns a new list with new module instances; it holds only the AppModuleApplication.
 */
package com.taltevo.android.core.app;

import com.taltevo.android.app.AppModuleApplication;

import java.util.ArrayList;
import java.util.List;

/** The modules that the application starts, in order. */
public class ModuleManager {

    public static List<IModuleApplication> getModuleApplications() {
        List<IModuleApplication> modules = new ArrayList<>();
        modules.add(new AppModuleApplication());
        return modules;
    }
}
