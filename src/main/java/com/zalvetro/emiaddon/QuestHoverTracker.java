/*
 * Holds the last item stack a quest GUI reported as hovered, with a timestamp, and hands it out
 * only while it is at most 250 ms old.
 */
package com.zalvetro.emiaddon;

import net.minecraft.world.item.ItemStack;

/** Short-lived quest GUI hover snapshot used by EMI controls. */
public final class QuestHoverTracker {
    private static final long MAX_AGE_NANOS = 250_000_000L;

    private static ItemStack stack = ItemStack.f_41583_;
    private static long updatedAt;

    private QuestHoverTracker() { }

    public static void update(ItemStack newStack) {
        stack = newStack.m_41777_();
        updatedAt = System.nanoTime();
    }

    public static ItemStack getFreshStack() {
        // For example, a stack updated at t and read at t + 0.3 s is 300,000,000 ns old, which
        // exceeds MAX_AGE_NANOS, so the empty stack is returned.
        return System.nanoTime() - updatedAt <= MAX_AGE_NANOS
                ? stack
                : ItemStack.f_41583_;
    }
}
