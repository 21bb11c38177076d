/*
 * UNCOMMON main-hand enchantment on ScytheItem stacks, with m_6586_ returning 4 and values that
 * scale with level.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VampirismEnchantment extends Enchantment {

    public VampirismEnchantment() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON,
              new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof ScytheItem;
    }

    @Override
    public int m_6183_(int level) {
        // Levels below 1 count as 1 but higher levels are not capped, so levels 1 to 4 give 5, 15,
        // 25 and 35, and level 0 gives 5.
        return 5 + (Math.max(1, level) - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        // 20 above m_6183_, so 25 at level 1 and 55 at level 4.
        return m_6183_(level) + 20;
    }
}
