/*
 * Turns a card handler's module id, app id and data into the string that the handler adds to the
 * QR code.
 */
package com.taltevo.android.card.module;

import java.lang.reflect.Constructor;

public class SmartCardBusinessController {

    public static String getBusiness(Long moduleId, Long appId, String data) {
        // fromCode maps the id to a module, falling back to DEFAULT. The module's class is then
        // built by reflection.
        SmartCardModule smartCardModule = SmartCardModule.fromCode(moduleId);
        if (smartCardModule != null) {
            Class<? extends ModuleBusiness> clazz = smartCardModule.getClazz();
            if (clazz != null) {
                try {
                    // Each ModuleBusiness subclass needs a public (Long, String) constructor. If
                    // it has none, the exception is caught and null is returned.
                    Constructor<? extends ModuleBusiness> constructor = clazz.getConstructor(Long.class, String.class);
                    ModuleBusiness moduleBusiness = constructor.newInstance(appId, data);
                    return moduleBusiness.getBusiness();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
