/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package DA.daswordartonmine.common.world;

public final class FloorMobSpawner {
    private FloorMobSpawner() {}
}
