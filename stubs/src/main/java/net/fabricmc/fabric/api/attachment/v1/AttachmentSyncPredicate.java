// Stand-in for Fabric API's AttachmentSyncPredicate (net.fabricmc.fabric.api.attachment.v1), not available here.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.class_3222;

/** Decides which players receive an attachment's value: (target, player) -> send? */
@FunctionalInterface
public interface AttachmentSyncPredicate {
    boolean test(AttachmentTarget target, class_3222 player);

    static AttachmentSyncPredicate targetOnly() { return (t, p) -> t == p; }
}
