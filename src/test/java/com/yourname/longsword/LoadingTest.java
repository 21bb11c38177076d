/*
 * Tests what the mod registers at load and the stats its weapons carry. Registry contents are read
 * through TestWorld.modIds and creative tab contents through StandInLauncher.TAB_CONTENTS.
 * Attribute values are read from a player holding each weapon.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

class LoadingTest {
    private final TestWorld world = new TestWorld();


    @Test
    void registersTheWeaponsEnchantmentsSoundAndParticle() {
        // Expects 18 items and 11 enchantments, so these counts must change with any registration
        // added or removed.
        assertEquals(18, TestWorld.modIds(Registries.f_256913_).size());
        assertTrue(TestWorld.modIds(Registries.f_256913_).containsAll(List.of("netherite_longsword", "golden_scythe", "wooden_dagger")));
        assertEquals(11, TestWorld.modIds(Registries.f_256762_).size());
        assertTrue(TestWorld.modIds(Registries.f_256762_).containsAll(List.of("brave", "vampirism", "crouching_death", "lengthy_rush")));
        // Exactly one sound and one particle type must be registered.
        assertEquals(List.of("backstab"), TestWorld.modIds(Registries.f_256840_));
        assertEquals(List.of("backstab_thrust"), TestWorld.modIds(Registries.f_256890_));
    }

    @Test
    void combatTabReceivesTheWeaponsInOrderAndNoOtherTabDoes() {
        List<Item> combat = StandInLauncher.TAB_CONTENTS.get(CreativeModeTabs.f_256797_).stream().map(ItemStack::m_41720_).toList();
        // The combat tab must list every mod item in the order modIds returns, and nothing else;
        // the second tab checked must stay empty.
        assertEquals(TestWorld.modIds(Registries.f_256913_).stream().map(TestWorld::item).toList(), combat);
        assertTrue(StandInLauncher.TAB_CONTENTS.get(CreativeModeTabs.f_256869_).isEmpty());
    }

    @Test
    void weaponsHaveTheirDurabilityDamageSpeedAndFireResistance() {
        assertEquals(310, TestWorld.item("iron_longsword").m_41462_());
        assertEquals(392, TestWorld.item("iron_scythe").m_41462_());
        assertEquals(280, TestWorld.item("iron_dagger").m_41462_());

        ServerPlayer dagger = world.player(new ItemStack(TestWorld.item("iron_dagger")));
        // These are the holding player's totals with the weapon applied: 4.0 and 2.0 for the iron
        // dagger, and 7.5 and 0.95 for the iron scythe.
        assertEquals(4.0D, dagger.m_21133_(Attributes.f_22281_), 1.0E-6D);
        assertEquals(2.0D, dagger.m_21133_(Attributes.f_22283_), 1.0E-6D);
        ServerPlayer scythe = world.player(new ItemStack(TestWorld.item("iron_scythe")));
        assertEquals(7.5D, scythe.m_21133_(Attributes.f_22281_), 1.0E-6D);
        assertEquals(0.95D, scythe.m_21133_(Attributes.f_22283_), 1.0E-6D);

        // m_41475_ is true for both netherite items and false for the diamond scythe.
        assertTrue(TestWorld.item("netherite_dagger").m_41475_());
        assertTrue(TestWorld.item("netherite_longsword").m_41475_());
        assertFalse(TestWorld.item("diamond_scythe").m_41475_());
    }
}
