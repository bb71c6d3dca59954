/*
 * Holds the model layer locations for the mod's four mobs, each built by layer() under the
 * daswordartonmine namespace.
 */
package DA.daswordartonmine.client.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class SaoModelLayers {
    public static final ModelLayerLocation WILD_BOAR = layer("wild_boar");
    public static final ModelLayerLocation LITTLE_NEPENTIE = layer("little_nepentie");
    public static final ModelLayerLocation RUIN_KOBOLD = layer("ruin_kobold");
    public static final ModelLayerLocation SNOW_OGRE = layer("snow_ogre");

    /**
     * Every location uses the layer name "main", so only the name argument tells mobs apart, and
     * reusing a name gives equal locations.
     */
    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(
                new ResourceLocation("daswordartonmine", name), "main");
    }
}
