/*
 * Gives each weapon kind a fixed durability for the six vanilla tiers. Tiers are matched by
 * identity. Any other tier falls back to its own m_6609_ value.
 */
package com.yourname.longsword.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

public final class WeaponDurability {
    private WeaponDurability() {
    }

    public static int scythe(Tier material) {
        return select(material, 71, 149, 392, 58, 1310, 2416);
    }

    public static int longsword(Tier material) {
        return select(material, 78, 158, 310, 52, 1450, 2150);
    }

    public static int dagger(Tier material) {
        return select(material, 60, 131, 280, 33, 900, 1950);
    }

    /**
     * Argument order must stay wood, stone, iron, gold, diamond, netherite to match the checks
     * below.
     */
    private static int select(Tier material, int wood, int stone, int iron, int gold, int diamond, int netherite) {
        if (material == Tiers.WOOD) return wood;
        if (material == Tiers.STONE) return stone;
        if (material == Tiers.IRON) return iron;
        if (material == Tiers.GOLD) return gold;
        if (material == Tiers.DIAMOND) return diamond;
        if (material == Tiers.NETHERITE) return netherite;
        return material.m_6609_();
    }
}
