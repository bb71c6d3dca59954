package DA.daswordartonmine.common.world;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Explicit floor numbers written in biome, dimension or world folder names.
 */
public final class FloorNames {

    private static final Pattern FLOOR = Pattern.compile("(?i)floor[\\s_-]*(\\d{1,9})(?!\\d)");

    public record Info(int number, String label) {}

    private FloorNames() {}

    // "floor_3", "Floor 12", "aincrad-floor-7" -> floor and its label; null when the name holds no floor
    public static Info parse(String name) {
        if (name == null) return null;
        Matcher matcher = FLOOR.matcher(name);
        if (!matcher.find()) return null;
        int number = Integer.parseInt(matcher.group(1));
        return number <= 0 ? null : new Info(number, "Floor " + number);
    }
}
