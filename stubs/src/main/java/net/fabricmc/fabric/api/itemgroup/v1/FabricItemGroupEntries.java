// Stand-in for Fabric API's FabricItemGroupEntries (net.fabricmc.fabric.api.itemgroup.v1), not available here.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** A tab's collected stacks, editable: after or before the last/first match of an anchor, else at the end. */
public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final class_1761.class_8128 context;
    private final List<class_1799> displayStacks;
    private final List<class_1799> searchTabStacks;

    public FabricItemGroupEntries(class_1761.class_8128 context, List<class_1799> displayStacks, List<class_1799> searchTabStacks) {
        this.context = context;
        this.displayStacks = displayStacks;
        this.searchTabStacks = searchTabStacks;
    }


    /**
     * Adds the stack even when its item is not enabled by the context's feature flags, unlike
     * Fabric, which skips such stacks.
     */
    @Override public void method_45417(class_1799 stack, class_1761.class_7705 visibility) {
        if (visibility != class_1761.class_7705.field_40193) displayStacks.add(stack);
        if (visibility != class_1761.class_7705.field_40192) searchTabStacks.add(stack);
    }


    public void addAfter(class_1935 anchor, class_1935... items) { addAfter(anchor, stacks(items)); }
    public void addAfter(class_1935 anchor, class_1799... stacks) { addAfter(anchor, Arrays.asList(stacks)); }
    public void addAfter(class_1935 anchor, Collection<class_1799> stacks) { addAfter(matches(anchor), stacks); }
    public void addAfter(class_1799 anchor, class_1935... items) { addAfter(anchor, stacks(items)); }
    public void addAfter(class_1799 anchor, class_1799... stacks) { addAfter(anchor, Arrays.asList(stacks)); }
    public void addAfter(class_1799 anchor, Collection<class_1799> stacks) { addAfter(s -> class_1799.method_31577(s, anchor), stacks); }
    /**
     * Inserts the new stacks without the feature-flag filtering that Fabric applies to them first.
     */
    public void addAfter(Predicate<class_1799> anchor, Collection<class_1799> stacks) {
        insert(displayStacks, anchor, stacks, true);
        insert(searchTabStacks, anchor, stacks, true);
    }

    public void addBefore(class_1935 anchor, class_1935... items) { addBefore(anchor, stacks(items)); }
    public void addBefore(class_1935 anchor, class_1799... stacks) { addBefore(anchor, Arrays.asList(stacks)); }
    public void addBefore(class_1935 anchor, Collection<class_1799> stacks) { addBefore(matches(anchor), stacks); }
    public void addBefore(class_1799 anchor, class_1935... items) { addBefore(anchor, stacks(items)); }
    public void addBefore(class_1799 anchor, class_1799... stacks) { addBefore(anchor, Arrays.asList(stacks)); }
    public void addBefore(class_1799 anchor, Collection<class_1799> stacks) { addBefore(s -> class_1799.method_31577(s, anchor), stacks); }
    public void addBefore(Predicate<class_1799> anchor, Collection<class_1799> stacks) {
        insert(displayStacks, anchor, stacks, false);
        insert(searchTabStacks, anchor, stacks, false);
    }

    private static Predicate<class_1799> matches(class_1935 anchor) {
        return s -> !s.method_7960() && s.method_31574(anchor.method_8389());
    }
    private static List<class_1799> stacks(class_1935... items) { return Arrays.stream(items).map(class_1799::new).toList(); }

    private static void insert(List<class_1799> list, Predicate<class_1799> anchor, Collection<class_1799> stacks, boolean after) {
        if (after) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (anchor.test(list.get(i))) { list.addAll(i + 1, stacks); return; }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (anchor.test(list.get(i))) { list.addAll(i, stacks); return; }
            }
        }
        list.addAll(stacks);
    }
}
