// Stand-in for Terraform's TerraformBoatType (com.terraformersmc.terraform.boat.api), not available here.
package com.terraformersmc.terraform.boat.api;

import net.minecraft.class_1792;

/** A wood's boat: its boat and chest boat items, its planks, and whether it is a raft. */
public interface TerraformBoatType {
    boolean isRaft();
    class_1792 getItem();
    class_1792 getChestItem();
    class_1792 getPlanks();

    class Builder {
        private boolean raft;
        private class_1792 item, chestItem, planks;

        public Builder raft() { this.raft = true; return this; }
        public Builder item(class_1792 item) { this.item = item; return this; }
        public Builder chestItem(class_1792 chestItem) { this.chestItem = chestItem; return this; }
        public Builder planks(class_1792 planks) { this.planks = planks; return this; }

        public TerraformBoatType build() {
            boolean r = raft;
            class_1792 i = item, c = chestItem, p = planks;
            return new TerraformBoatType() {
                public boolean isRaft() { return r; }
                public class_1792 getItem() { return i; }
                public class_1792 getChestItem() { return c; }
                public class_1792 getPlanks() { return p; }
            };
        }
    }
}
