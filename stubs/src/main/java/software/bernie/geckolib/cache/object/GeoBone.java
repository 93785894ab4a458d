// Stand-in for GeckoLib's GeoBone (software.bernie.geckolib.cache.object), not available here.
package software.bernie.geckolib.cache.object;

import java.util.*;
import org.jetbrains.annotations.Nullable;

/** A named bone: pivot and position (pixels), rotation (radians), scale and visibility, over its initial snapshot. */
public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private float rotX, rotY, rotZ, posX, posY, posZ, scaleX = 1, scaleY = 1, scaleZ = 1;
    private float pivotX, pivotY, pivotZ;
    private boolean hidden;
    private float[] initial;
    private boolean initialHidden;

    /** A bone, added to its parent's children. */
    public GeoBone(@Nullable GeoBone parent, String name) {
        this.parent = parent;
        this.name = name;
        if (parent != null) parent.children.add(this);
        saveInitialSnapshot();
    }

    public String getName() { return name; }

    @Nullable public GeoBone getParent() { return parent; }

    public List<GeoBone> getChildBones() { return children; }

    /** Keeps the current state as the one each frame starts from. */
    public void saveInitialSnapshot() {
        initial = new float[] {rotX, rotY, rotZ, posX, posY, posZ, scaleX, scaleY, scaleZ};
        initialHidden = hidden;
    }

    /** Back to the initial snapshot (done before each frame's animations). */
    public void resetToInitialSnapshot() {
        rotX = initial[0]; rotY = initial[1]; rotZ = initial[2];
        posX = initial[3]; posY = initial[4]; posZ = initial[5];
        scaleX = initial[6]; scaleY = initial[7]; scaleZ = initial[8];
        hidden = initialHidden;
    }

    public float getPivotX() { return pivotX; }
    public float getPivotY() { return pivotY; }
    public float getPivotZ() { return pivotZ; }

    public void updatePivot(float x, float y, float z) {
        pivotX = x;
        pivotY = y;
        pivotZ = z;
    }

    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public void setRotX(float value) { rotX = value; }
    public void setRotY(float value) { rotY = value; }
    public void setRotZ(float value) { rotZ = value; }
    public float getPosX() { return posX; }
    public float getPosY() { return posY; }
    public float getPosZ() { return posZ; }
    public void setPosX(float value) { posX = value; }
    public void setPosY(float value) { posY = value; }
    public void setPosZ(float value) { posZ = value; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getScaleZ() { return scaleZ; }
    public void setScaleX(float value) { scaleX = value; }
    public void setScaleY(float value) { scaleY = value; }
    public void setScaleZ(float value) { scaleZ = value; }

    /** A hidden bone hides its children too. */
    public boolean isHidden() { return hidden; }

    public void setHidden(boolean hidden) { this.hidden = hidden; }
}
