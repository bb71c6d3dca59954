/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.resources;

/** Stand-in: namespace chars [a-z0-9_.-], path chars [a-z0-9_.-/]; invalid ids throw IllegalArgumentException. */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
        if (!valid(namespace, false) || !valid(path, true)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource location: " + this);
    }
    /** "namespace:path", or "path" in the minecraft namespace. */
    public ResourceLocation(String id) {
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }
    private static boolean valid(String s, boolean path) {
        for (char c : s.toCharArray())
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || path && c == '/')) return false;
        return true;
    }
    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    public String m_135815_() {
        return path;
    }
    public String m_135827_() {
        return namespace;
    }
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }
    public String toString() {
        return namespace + ":" + path;
    }
}
