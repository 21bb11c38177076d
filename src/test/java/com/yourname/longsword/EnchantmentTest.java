/*
 * Tests which weapon each of the mod's enchantments accepts and how the enchanting table's offers
 * are filtered. WEAPON_OF pairs each enchantment id with the one weapon id it must accept, and
 * every pair is checked against all four weapons. The table test calls EnchantmentHelperMixin's
 * handler by reflection on a prepared callback. It then reads whatever list the handler leaves as
 * the return value.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.mixin.EnchantmentHelperMixin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class EnchantmentTest {
    /**
     * There are eleven entries, one per mod enchantment; an enchantment left out of this map goes
     * untested for placement.
     */
    private static final Map<String, String> WEAPON_OF = Map.ofEntries(
            Map.entry("brave", "iron_longsword"), Map.entry("weighty_sword", "iron_longsword"), Map.entry("bouncy", "iron_longsword"),
            Map.entry("feast", "iron_scythe"), Map.entry("vampirism", "iron_scythe"), Map.entry("gleaner", "iron_scythe"),
            Map.entry("puncturing", "iron_dagger"), Map.entry("truestab", "iron_dagger"), Map.entry("crouching_death", "iron_dagger"),
            Map.entry("collision_course", "iron_sword"), Map.entry("lengthy_rush", "iron_sword"));

    private static ItemStack weapon(String id) {
        // iron_sword is the only id taken from vanilla Items; every other id goes through
        // TestWorld.item.
        return new ItemStack(id.equals("iron_sword") ? Items.f_42383_ : TestWorld.item(id));
    }

    /** Runs EnchantmentHelperMixin's handler on what the enchanting table offered for the stack. */
    private static List<EnchantmentInstance> offered(ItemStack stack, List<EnchantmentInstance> entries) throws ReflectiveOperationException {
        // The callback starts with the given entries as its return value and is cancellable, so
        // the handler can replace the list.
        CallbackInfoReturnable<List<EnchantmentInstance>> cir = new CallbackInfoReturnable<>("getPossibleEntries", true, entries);
        Method handler = EnchantmentHelperMixin.class.getDeclaredMethod("vanillaplusweapons$filterPossibleEntries",
                int.class, ItemStack.class, boolean.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        // The arguments are level 30, the stack and false, matching the int, ItemStack, boolean,
        // callback signature looked up above.
        handler.invoke(null, 30, stack, false, cir);
        return cir.getReturnValue();
    }

    @Test
    void eachEnchantmentGoesOnlyOnItsWeaponType() {
        WEAPON_OF.forEach((enchantment, weapon) -> {
            for (String other : List.of("iron_longsword", "iron_scythe", "iron_dagger", "iron_sword")) {
                // m_6081_ must be true for the paired weapon and false for the other three, which
                // makes 44 checks in all.
                assertEquals(other.equals(weapon), TestWorld.enchantment(enchantment).m_6081_(weapon(other)), enchantment + " on " + other);
            }
        });
    }

    @Test
    void puncturingIsIncompatibleWithSharpness() {
        // Puncturing must reject Sharpness yet accept Truestab.
        assertFalse(TestWorld.enchantment("puncturing").m_44695_(Enchantments.f_44977_));
        assertTrue(TestWorld.enchantment("puncturing").m_44695_(TestWorld.enchantment("truestab")));
    }

    @Test
    void enchantingTableDropsTheModsEnchantmentsThatDoNotFit() throws ReflectiveOperationException {
        EnchantmentInstance sharpness = new EnchantmentInstance(Enchantments.f_44977_, 3);
        EnchantmentInstance brave = new EnchantmentInstance(TestWorld.enchantment("brave"), 2);
        EnchantmentInstance rush = new EnchantmentInstance(TestWorld.enchantment("lengthy_rush"), 1);
        List<EnchantmentInstance> entries = List.of(sharpness, brave, rush);

        // On the vanilla sword, Brave is dropped and Lengthy Rush kept; on the longsword it is the
        // reverse. Sharpness stays on both, and the remaining entries keep their order.
        assertEquals(List.of(sharpness, rush), offered(new ItemStack(Items.f_42383_), entries));
        assertEquals(List.of(sharpness, brave), offered(weapon("iron_longsword"), entries));
        // For this other vanilla item, the handler must return the very same list object, not a
        // filtered copy.
        assertSame(entries, offered(new ItemStack(Items.f_42517_), entries));
    }
}
