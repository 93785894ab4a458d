// Stand-in for TerraBlender's RegionType (terrablender.api.RegionType), not available here.
package terrablender.api;

public enum RegionType {
    OVERWORLD, NETHER
}
