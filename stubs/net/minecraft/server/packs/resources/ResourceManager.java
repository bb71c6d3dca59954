/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager extends ResourceProvider {
    /** Stand-in: the data packs on the classpath, data/<namespace>/<path>. */
    static ResourceManager classpath(String packType) {
        return location -> {
            URL url = ResourceManager.class.getClassLoader().getResource(packType + "/" + location.m_135827_() + "/" + location.m_135815_());
            return url == null ? Optional.empty() : Optional.of(new Resource(url::openStream));
        };
    }
}
