/*
 * Maps card handler module ids to the ModuleBusiness class that builds each handler's QR string.
 */
package com.taltevo.android.card.module;

public enum SmartCardModule {
    DEFAULT(0L, DefaultBusiness.class),
    ACCESS(41000L, AccessBusiness.class);

    private Long moduleId;
    private Class<? extends ModuleBusiness> clazz;

    SmartCardModule(Long moduleId, Class<? extends ModuleBusiness> clazz) {
        this.moduleId = moduleId;
        this.clazz = clazz;
    }

    public Class<? extends ModuleBusiness> getClazz() {
        return clazz;
    }

    public Long getModuleId() {
        return moduleId;
    }

    /**
     * Takes a primitive long. Each stored Long is unboxed for the == check, so equal ids match by
     * value, not by object identity.
     */
    public static SmartCardModule fromCode(long moduleId) {
        SmartCardModule[] modules = values();
        for (SmartCardModule module : modules) {
            if (module.getModuleId() == moduleId) {
                return module;
            }
        }
        // Any id that matches neither constant falls back to DEFAULT.
        return DEFAULT;
    }
}
