/*
 * Forge implementations behind PlatformItemFactory that build Forge subclasses of the common
 * longsword and scythe items, passing material, damage, speed and settings through as given.
 */
package com.yourname.longsword.platform.forge;

import com.yourname.longsword.forge.item.ForgeChargeLongswordItem;
import com.yourname.longsword.forge.item.ForgeScytheItem;
import com.yourname.longsword.item.ChargeLongswordItem;
import com.yourname.longsword.item.ScytheItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public final class PlatformItemFactoryImpl {

    private PlatformItemFactoryImpl() {
    }

    public static ChargeLongswordItem createLongsword(
            Tier material,
            int attackDamage,
            float attackSpeed,
            Item.Properties settings
    ) {
        // Returned as the common type so callers never reference the Forge class.
        return new ForgeChargeLongswordItem(material, attackDamage, attackSpeed, settings);
    }

    public static ScytheItem createScythe(
            Tier material,
            double attackDamage,
            float attackSpeed,
            Item.Properties settings
    ) {
        return new ForgeScytheItem(material, attackDamage, attackSpeed, settings);
    }
}
