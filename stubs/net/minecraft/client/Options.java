/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class Options {
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", InputConstants.Type.KEYSYM, 69, "key.categories.inventory");
    /** The key mappings registered through RegisterKeyMappingsEvent (after the vanilla ones). */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92092_));
    public boolean f_92062_;
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() {
        return cameraType;
    }
}
