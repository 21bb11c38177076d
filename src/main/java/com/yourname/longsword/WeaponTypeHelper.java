/*
 * Decides which item stacks count as swords: a stack qualifies when it matches any of six listed
 * Items constants, and dash eligibility uses the same test.
 */
package com.yourname.longsword;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class WeaponTypeHelper {

    private WeaponTypeHelper() {
    }

    public static boolean isVanillaSword(ItemStack stack) {
        return stack.m_150930_(Items.f_42420_)
                || stack.m_150930_(Items.f_42425_)
                || stack.m_150930_(Items.f_42383_)
                || stack.m_150930_(Items.f_42430_)
                || stack.m_150930_(Items.f_42388_)
                || stack.m_150930_(Items.f_42393_);
    }

    /**
     * The same test as isVanillaSword; this is the check canDash calls.
     */
    public static boolean isDashSword(ItemStack stack) {
        return isVanillaSword(stack);
    }
}
