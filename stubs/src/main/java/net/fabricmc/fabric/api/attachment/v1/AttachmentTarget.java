// Stand-in for Fabric API's AttachmentTarget (net.fabricmc.fabric.api.attachment.v1), not available here.
package net.fabricmc.fabric.api.attachment.v1;

/** Something that holds attached data; the entity stand-in implements it. */
public interface AttachmentTarget {
    <A> A getAttached(AttachmentType<A> type);
    <A> A getAttachedOrCreate(AttachmentType<A> type);
    <A> A setAttached(AttachmentType<A> type, A value);
    boolean hasAttached(AttachmentType<?> type);
}
