package DA.daswordartonmine.common.item;

import net.minecraft.world.item.FishingRodItem;

/**
 * The SAO fishing rod: a fishing rod whose catches are multiplied (see Daswordartonmine#onItemFished).
 */
public class CanneAPecheItem extends FishingRodItem {

    public CanneAPecheItem(Properties properties) {
        super(properties);
    }
}
