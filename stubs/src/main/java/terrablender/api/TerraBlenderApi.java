// Stand-in for TerraBlender's TerraBlenderApi (terrablender.api.TerraBlenderApi), not available here.
package terrablender.api;

/** The `terrablender` entrypoint: called once TerraBlender is ready for regions and surface rules. */
public interface TerraBlenderApi {
    default void onTerraBlenderInitialized() {
    }
}
