/*
 * RARE main-hand enchantment restricted to stacks whose item is a ScytheItem, with m_6586_
 * returning 1 and constant values of 20 and 50.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FeastEnchantment extends Enchantment {

    public FeastEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON,
              new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof ScytheItem;
    }

    /**
     * The level is ignored here and in m_6175_, so every level yields the same pair, 20 and 50.
     */
    @Override
    public int m_6183_(int level) {
        return 20;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }
}
