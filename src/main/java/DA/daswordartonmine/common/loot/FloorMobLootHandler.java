/*
 * Declares an empty final class that cannot be instantiated elsewhere.
 */
package DA.daswordartonmine.common.loot;

public final class FloorMobLootHandler {

    /**
     * Private constructor stops instances being created outside this class.
     */
    private FloorMobLootHandler() {
    }

}
