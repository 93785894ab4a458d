// Stand-in for DataFixerUpper's Type (com.mojang.datafixers.types.Type), not available here.
package com.mojang.datafixers.types;

/** A data-fixer type; only passed around (e.g. null to BlockEntityType.Builder.build). */
public abstract class Type<A> {
}
