/*
 * UNCOMMON main-hand enchantment for DaggerItem stacks, with m_6586_ returning 5. Its value curve
 * clamps the level it is given, and its m_5975_ also rejects Enchantments.f_44977_.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.DaggerItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class PuncturingEnchantment extends Enchantment {

    public PuncturingEnchantment() {
        super(Enchantment.Rarity.UNCOMMON,
              EnchantmentCategory.WEAPON,
              new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof DaggerItem;
    }

    @Override
    public int m_6183_(int level) {
        // Clamps the level to the range 1 to m_6586_(), so out-of-range levels reuse the end
        // values: level 0 gives 10, level 5 gives 42 and level 7 also gives 42.
        int clampedLevel = Math.max(1, Math.min(level, m_6586_()));
        return 10 + (clampedLevel - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 20;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Returns false for f_44977_ even when the inherited check passes; every other enchantment
        // gets the inherited answer unchanged.
        return super.m_5975_(other) && other != Enchantments.f_44977_;
    }
}
