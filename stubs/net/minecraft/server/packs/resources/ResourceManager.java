/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager extends ResourceProvider {
    /** Stand-in: the data packs on the classpath, data/<namespace>/<path>. */
    static ResourceManager classpath(String packType) {
        return location -> {
            URL url = ResourceManager.class.getClassLoader().getResource(packType + "/" + location.m_135827_() + "/" + location.m_135815_());
            return url == null ? Optional.empty() : Optional.of(new Resource(url::openStream));
        };
    }

    /** Stand-in: the <namespace> folders under packType ("assets" or "data") of every classpath entry, folder or jar. */
    static List<Path> namespaces(String packType) {
        List<Path> namespaces = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(packType))) {
                URI uri = url.toURI();
                Path root;
                try {
                    root = Path.of(uri);
                } catch (FileSystemNotFoundException e) {
                    root = FileSystems.newFileSystem(uri, Map.of()).getPath(packType);
                }
                try (Stream<Path> list = Files.list(root)) {
                    list.forEach(namespaces::add);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return namespaces;
    }
}
