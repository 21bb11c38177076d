/*
 * RARE main-hand enchantment whose eligibility comes from WeaponTypeHelper.isDashSword. m_6586_
 * returns 1, and m_6183_ and m_6175_ return fixed values of 18 and 48.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.WeaponTypeHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/** "Collision Course" enchantment for dash swords. */
public class CollisionCourseEnchantment extends Enchantment {

    public CollisionCourseEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Unlike the item-class checks in the other enchantments, eligibility here follows
        // whatever WeaponTypeHelper.isDashSword decides for the stack.
        return WeaponTypeHelper.isDashSword(stack);
    }

    @Override
    public int m_6183_(int level) {
        return 18;
    }

    @Override
    public int m_6175_(int level) {
        return 48;
    }
}
