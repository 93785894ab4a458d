// Stand-in for Fabric Loader's ModInitializer (net.fabricmc.api), not available here.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
