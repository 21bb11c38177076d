/*
 * Queues eleven enchantments in one Architectury DeferredRegister under the vanillaplusweapons
 * namespace and commits them when register() is called. The private register(name, supplier) fills
 * each public field during static initialization: it adds an entry to ENCHANTMENTS and returns a
 * RegistrySupplier. The enchantment constructors are passed as suppliers rather than called here.
 * Calling the public register() loads the class first, so every field is queued before
 * ENCHANTMENTS.register() runs.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Registers custom Vanilla+Weapons enchantments via Architectury.
 */
public final class ModEnchantments {

    /**
     * Must stay above the fields that call register(name, supplier), because static fields
     * initialize in text order and an earlier use would find this still null.
     */
    private static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create("vanillaplusweapons", Registries.f_256762_);

    // Charge longsword
    public static final RegistrySupplier<Enchantment> BRAVE            = register("brave",             BraveEnchantment::new);

    // Scythe
    public static final RegistrySupplier<Enchantment> FEAST            = register("feast",             FeastEnchantment::new);
    public static final RegistrySupplier<Enchantment> VAMPIRISM        = register("vampirism",         VampirismEnchantment::new);
    public static final RegistrySupplier<Enchantment> GLEANER          = register("gleaner",           GleanerEnchantment::new);

    // Charge longsword
    public static final RegistrySupplier<Enchantment> WEIGHTY_SWORD    = register("weighty_sword",    WeightySwordEnchantment::new);
    public static final RegistrySupplier<Enchantment> BOUNCY           = register("bouncy",            BouncyEnchantment::new);

    // Dagger
    public static final RegistrySupplier<Enchantment> PUNCTURING       = register("puncturing",        PuncturingEnchantment::new);
    public static final RegistrySupplier<Enchantment> TRUESTAB         = register("truestab",          TruestabEnchantment::new);
    public static final RegistrySupplier<Enchantment> CROUCHING_DEATH  = register("crouching_death",   CrouchingDeathEnchantment::new);

    // Dash sword
    public static final RegistrySupplier<Enchantment> COLLISION_COURSE = register("collision_course",  CollisionCourseEnchantment::new);
    public static final RegistrySupplier<Enchantment> LENGTHY_RUSH     = register("lengthy_rush",      LengthyRushEnchantment::new);

    private ModEnchantments() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Enchantments for {}", "vanillaplusweapons");
        // Commits every queued entry to the registry. The name-plus-supplier overload only queues,
        // so without this call none of the enchantments get registered.
        ENCHANTMENTS.register();
    }

    /**
     * Each name becomes a path in the register's namespace, so "brave" becomes
     * vanillaplusweapons:brave; the same name used twice would be queued twice.
     */
    private static RegistrySupplier<Enchantment> register(String name, Supplier<Enchantment> supplier) {
        return ENCHANTMENTS.register(name, supplier);
    }
}
