// Stand-in for GeckoLib's PlayState (software.bernie.geckolib.animation), not available here.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
