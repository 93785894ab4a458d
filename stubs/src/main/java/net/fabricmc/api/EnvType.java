// Stand-in for Fabric Loader's EnvType (net.fabricmc.api), not available here.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
