// Stand-in for GeckoLib's AnimationController (software.bernie.geckolib.animation), not available here.
package software.bernie.geckolib.animation;

import java.util.*;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;

/**
 * A named animation channel. Each process asks the state handler which animation to play; a triggered animation
 * plays instead until it is stopped (no animation lengths are known here, so it is not ended by time).
 */
public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    @Nullable protected RawAnimation currentRawAnimation;
    @Nullable protected RawAnimation triggeredAnimation;
    protected PlayState lastPlayState = PlayState.STOP;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public String getName() { return name; }

    @Nullable
    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }

    @Nullable
    public RawAnimation getTriggeredAnimation() { return triggeredAnimation; }

    public void setAnimation(RawAnimation animation) { this.currentRawAnimation = animation; }

    /** Plays the triggerable animation of that name; false if the controller has none. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        triggeredAnimation = animation;
        currentRawAnimation = animation;
        return true;
    }

    /** One frame: the triggered animation if any, else the state handler's choice (STOP clears the animation). */
    public PlayState process(AnimationState<T> state) {
        if (triggeredAnimation != null) {
            currentRawAnimation = triggeredAnimation;
            return lastPlayState = PlayState.CONTINUE;
        }
        lastPlayState = stateHandler.handle(state.withController(this));
        if (lastPlayState == PlayState.STOP) currentRawAnimation = null;
        return lastPlayState;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
