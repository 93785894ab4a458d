// Stand-in for TerraBlender's Regions (terrablender.api.Regions), not available here.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

/** The registered regions, per type, in registration order. */
public final class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    private Regions() {
    }

    public static void register(Region region) {
        if (REGIONS.stream().anyMatch(r -> r.getName().equals(region.getName()))) {
            throw new IllegalStateException("Region " + region.getName() + " is already registered");
        }
        REGIONS.add(region);
    }

    public static List<Region> get(RegionType type) {
        return REGIONS.stream().filter(r -> r.getType() == type).toList();
    }
}
