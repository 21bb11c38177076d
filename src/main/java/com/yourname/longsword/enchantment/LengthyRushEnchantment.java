/*
 * UNCOMMON main-hand enchantment that accepts any stack WeaponTypeHelper.isDashSword approves,
 * with m_6586_ returning 3.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.WeaponTypeHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/** "Lengthy Rush" enchantment for dash swords. */
public class LengthyRushEnchantment extends Enchantment {

    public LengthyRushEnchantment() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return WeaponTypeHelper.isDashSword(stack);
    }

    @Override
    public int m_6183_(int level) {
        // Steps by 11 from 12, so levels 1, 2 and 3 give 12, 23 and 34; the level is not clamped.
        return 12 + (level - 1) * 11;
    }

    @Override
    public int m_6175_(int level) {
        // 20 above m_6183_, so levels 1 to 3 give 32, 43 and 54.
        return m_6183_(level) + 20;
    }
}
