/*
 * Records each module name once, appending every new name to a comma-separated registry string
 * under a class-wide lock.
 */
package app.callbacks;

import java.util.HashSet;

public final class ModuleRegistry {
    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String registry = "goog.exo.core";

    public static synchronized void registerModule(String module) {
        if (registeredModules.add(module)) {
            registry += ", " + module;
        }
    }
}
