/*
 * Loads the mod once, when this class is first used, and gives each instance its own x origin in
 * the server's single level so that tests stay apart. Static helpers look up the mod's items and
 * enchantments by path in the vanillaplusweapons namespace and build enchanted stacks. Instance
 * helpers place a player and mobs near the origin and advance server ticks.
 */
package com.yourname.longsword;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.loading.StandInLauncher;

/** The mod loaded once, as the launcher loads it, and a fresh corner of its level for each test. */
final class TestWorld {
    static {
        try {
            StandInLauncher.load("com.yourname.longsword.forge.LongSwordModForge");
        } catch (ReflectiveOperationException e) {
            // If loading fails, the first use of the class fails with this error and later uses
            // get NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Shared by all instances and bumped before each use, so the first instance gets x = 1000 and
     * the next gets 2000.
     */
    private static double nextOrigin;

    final ServerLevel level = StandInLauncher.server.m_129783_();
    final double x = nextOrigin += 1000.0D;

    static List<String> modIds(ResourceKey<?> registry) {
        // Keeps only ids in the mod's namespace and returns just their paths.
        return BuiltInRegistries.registry(registry).m_6566_().stream()
                .filter(id -> id.m_135827_().equals("vanillaplusweapons")).map(ResourceLocation::m_135815_).toList();
    }

    static Item item(String id) {
        return BuiltInRegistries.<Item>registry(Registries.f_256913_).m_7745_(new ResourceLocation("vanillaplusweapons", id));
    }

    static Enchantment enchantment(String id) {
        return BuiltInRegistries.<Enchantment>registry(Registries.f_256762_).m_7745_(new ResourceLocation("vanillaplusweapons", id));
    }

    static ItemStack stack(Item item, String... enchantments) {
        ItemStack stack = new ItemStack(item);
        for (String id : enchantments) {
            // Each named enchantment goes on at level 1.
            stack.m_41663_(enchantment(id), 1);
        }
        return stack;
    }

    /** A player at this test's origin looking towards +z, holding the stack. */
    ServerPlayer player(ItemStack mainHand) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 0.0D, 0.0D);
        player.m_21008_(InteractionHand.MAIN_HAND, mainHand);
        // Adding the player to the level also puts it in the server's player list, where lookups
        // by UUID find it.
        level.m_7967_(player);
        return player;
    }

    Mob mob(double dx, double z) {
        Mob mob = new Mob(level) {
        };
        mob.m_6034_(x + dx, 0.0D, z);
        level.m_7967_(mob);
        return mob;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each call runs one server tick: Forge's start event, the level ticks, then the end
            // event.
            StandInLauncher.server.m_5705_(() -> true);
        }
    }
}
