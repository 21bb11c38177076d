/*
 * Declares eighteen weapon items on one deferred register under the "vanillaplusweapons"
 * namespace: six tiers each of longsword, scythe and dagger. Each field holds a supplier whose
 * lambda runs when the register creates the item. The lambda wraps a vanilla Tiers value in
 * DurabilityOverrideToolMaterial, using the per-weapon durability from WeaponDurability. It then
 * passes that material to PlatformItemFactory or to the DaggerItem constructor. register() submits
 * the whole register. getCombatTabItems() calls get on every supplier, so it needs the items to
 * have been registered first.
 */
package com.yourname.longsword.item;

import com.yourname.longsword.LongSwordMod;
import com.yourname.longsword.platform.PlatformItemFactory;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

public final class ModItems {
    /**
     * Static fields initialise in textual order, so ITEMS must stay declared above the item
     * fields. Otherwise registerItem would run while ITEMS is still null.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create("vanillaplusweapons", Registries.f_256913_);

    /**
     * Scythes and daggers take their damage and speed from these constants, and each kind shares
     * one attack speed across all tiers. The golden damage matches the wooden damage in both sets.
     */
    private static final float SCYTHE_ATTACK_SPEED = -3.05f;
    private static final double WOODEN_SCYTHE_DAMAGE = 4.0D;
    private static final double STONE_SCYTHE_DAMAGE = 6.0D;
    private static final double IRON_SCYTHE_DAMAGE = 7.5D;
    private static final double GOLDEN_SCYTHE_DAMAGE = 4.0D;
    private static final double DIAMOND_SCYTHE_DAMAGE = 9.0D;
    private static final double NETHERITE_SCYTHE_DAMAGE = 10.0D;
    private static final float DAGGER_ATTACK_SPEED = -2.0f;
    private static final double WOODEN_DAGGER_DAMAGE = 2.0D;
    private static final double STONE_DAGGER_DAMAGE = 3.0D;
    private static final double IRON_DAGGER_DAMAGE = 4.0D;
    private static final double GOLDEN_DAGGER_DAMAGE = 2.0D;
    private static final double DIAMOND_DAGGER_DAMAGE = 5.0D;
    private static final double NETHERITE_DAGGER_DAMAGE = 6.0D;

    /**
     * Longswords pass literal damage values instead: 3 for wood and gold, rising to 7 for
     * netherite, all at speed -3.1f. The lambda only builds the item, and so only calls
     * longswordMaterial, when the register asks for it, not at class load.
     */
    public static final RegistrySupplier<Item> WOODEN_LONGSWORD = registerItem("wooden_longsword",
            () -> PlatformItemFactory.createLongsword(longswordMaterial(Tiers.WOOD), 3, -3.1f, new Item.Properties()));
    public static final RegistrySupplier<Item> STONE_LONGSWORD = registerItem("stone_longsword",
            () -> PlatformItemFactory.createLongsword(longswordMaterial(Tiers.STONE), 4, -3.1f, new Item.Properties()));
    public static final RegistrySupplier<Item> IRON_LONGSWORD = registerItem("iron_longsword",
            () -> PlatformItemFactory.createLongsword(longswordMaterial(Tiers.IRON), 5, -3.1f, new Item.Properties()));
    public static final RegistrySupplier<Item> GOLDEN_LONGSWORD = registerItem("golden_longsword",
            () -> PlatformItemFactory.createLongsword(longswordMaterial(Tiers.GOLD), 3, -3.1f, new Item.Properties()));
    public static final RegistrySupplier<Item> DIAMOND_LONGSWORD = registerItem("diamond_longsword",
            () -> PlatformItemFactory.createLongsword(longswordMaterial(Tiers.DIAMOND), 6, -3.1f, new Item.Properties()));
    public static final RegistrySupplier<Item> NETHERITE_LONGSWORD = registerItem("netherite_longsword",
            () -> PlatformItemFactory.createLongsword(longswordMaterial(Tiers.NETHERITE), 7, -3.1f, new Item.Properties().m_41486_()));

    public static final RegistrySupplier<Item> WOODEN_SCYTHE = registerItem("wooden_scythe",
            () -> PlatformItemFactory.createScythe(scytheMaterial(Tiers.WOOD), WOODEN_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> STONE_SCYTHE = registerItem("stone_scythe",
            () -> PlatformItemFactory.createScythe(scytheMaterial(Tiers.STONE), STONE_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> IRON_SCYTHE = registerItem("iron_scythe",
            () -> PlatformItemFactory.createScythe(scytheMaterial(Tiers.IRON), IRON_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> GOLDEN_SCYTHE = registerItem("golden_scythe",
            () -> PlatformItemFactory.createScythe(scytheMaterial(Tiers.GOLD), GOLDEN_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> DIAMOND_SCYTHE = registerItem("diamond_scythe",
            () -> PlatformItemFactory.createScythe(scytheMaterial(Tiers.DIAMOND), DIAMOND_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> NETHERITE_SCYTHE = registerItem("netherite_scythe",
            () -> PlatformItemFactory.createScythe(scytheMaterial(Tiers.NETHERITE), NETHERITE_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new Item.Properties().m_41486_()));

    /**
     * Daggers are constructed directly as DaggerItem instead of going through PlatformItemFactory.
     */
    public static final RegistrySupplier<Item> WOODEN_DAGGER = registerItem("wooden_dagger",
            () -> new DaggerItem(daggerMaterial(Tiers.WOOD), WOODEN_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> STONE_DAGGER = registerItem("stone_dagger",
            () -> new DaggerItem(daggerMaterial(Tiers.STONE), STONE_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> IRON_DAGGER = registerItem("iron_dagger",
            () -> new DaggerItem(daggerMaterial(Tiers.IRON), IRON_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> GOLDEN_DAGGER = registerItem("golden_dagger",
            () -> new DaggerItem(daggerMaterial(Tiers.GOLD), GOLDEN_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> DIAMOND_DAGGER = registerItem("diamond_dagger",
            () -> new DaggerItem(daggerMaterial(Tiers.DIAMOND), DIAMOND_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new Item.Properties()));
    public static final RegistrySupplier<Item> NETHERITE_DAGGER = registerItem("netherite_dagger",
            () -> new DaggerItem(daggerMaterial(Tiers.NETHERITE), NETHERITE_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new Item.Properties().m_41486_()));

    /**
     * The list order sets the order getCombatTabItems returns. It stores suppliers, not items, so
     * building it at class load creates nothing. It must stay below the item fields, because
     * List.of rejects the nulls those fields would still hold.
     */
    private static final List<RegistrySupplier<Item>> COMBAT_TAB_ITEMS = List.of(
            WOODEN_LONGSWORD,
            STONE_LONGSWORD,
            IRON_LONGSWORD,
            GOLDEN_LONGSWORD,
            DIAMOND_LONGSWORD,
            NETHERITE_LONGSWORD,
            WOODEN_SCYTHE,
            STONE_SCYTHE,
            IRON_SCYTHE,
            GOLDEN_SCYTHE,
            DIAMOND_SCYTHE,
            NETHERITE_SCYTHE,
            WOODEN_DAGGER,
            STONE_DAGGER,
            IRON_DAGGER,
            GOLDEN_DAGGER,
            DIAMOND_DAGGER,
            NETHERITE_DAGGER
    );

    private ModItems() {
    }

    /**
     * The name becomes the registry path under the register's namespace. The returned supplier
     * resolves to the item only after the register has been submitted.
     */
    private static RegistrySupplier<Item> registerItem(String name, Supplier<Item> itemFactory) {
        return ITEMS.register(name, itemFactory);
    }

    /**
     * Each material helper keeps the base tier and only overrides durability. For example,
     * Tiers.IRON gives a scythe durability of 392, a longsword 310 and a dagger 280.
     */
    private static Tier scytheMaterial(Tier base) {
        return new DurabilityOverrideToolMaterial(base, WeaponDurability.scythe(base));
    }

    private static Tier longswordMaterial(Tier base) {
        return new DurabilityOverrideToolMaterial(base, WeaponDurability.longsword(base));
    }

    private static Tier daggerMaterial(Tier base) {
        return new DurabilityOverrideToolMaterial(base, WeaponDurability.dagger(base));
    }

    /**
     * ITEMS.register() hands every queued entry to the platform registry. Call it during mod init,
     * before anything reads the suppliers.
     */
    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Items for {}", "vanillaplusweapons");
        ITEMS.register();
    }

    /**
     * Builds a new list on each call, resolving every supplier in COMBAT_TAB_ITEMS order.
     */
    public static List<Item> getCombatTabItems() {
        return COMBAT_TAB_ITEMS.stream().map(Supplier::get).toList();
    }
}
