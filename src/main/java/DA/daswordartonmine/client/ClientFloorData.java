package DA.daswordartonmine.client;

/**
 * Client-side cache of the current floor label.
 */
public final class ClientFloorData {
    private ClientFloorData() {}

    /** Display label; empty string when none is set. */
    public static String label = "";
}
