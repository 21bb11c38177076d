/*
 * Common entry points for building the mod's weapon items, whose concrete classes differ per mod
 * loader. Each static method forwards its arguments unchanged to the method of the same name in
 * the forge PlatformItemFactoryImpl. Callers get the shared item type back.
 */
package com.yourname.longsword.platform;

import com.yourname.longsword.item.ChargeLongswordItem;
import com.yourname.longsword.item.ScytheItem;
import com.yourname.longsword.platform.forge.PlatformItemFactoryImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public final class PlatformItemFactory {

    private PlatformItemFactory() {
    }

    /**
     * Callers only see ChargeLongswordItem, so shared code does not depend on the loader-specific
     * subclass.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ChargeLongswordItem createLongsword(
            Tier material,
            int attackDamage,
            float attackSpeed,
            Item.Properties settings
    ) {
        return PlatformItemFactoryImpl.createLongsword(material, attackDamage, attackSpeed, settings);
    }

    /**
     * Scythe damage is a double while longsword damage is an int; the Impl signatures must match
     * these exactly for the platform dispatch to resolve.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ScytheItem createScythe(
            Tier material,
            double attackDamage,
            float attackSpeed,
            Item.Properties settings
    ) {
        return PlatformItemFactoryImpl.createScythe(material, attackDamage, attackSpeed, settings);
    }
}
