/*
 * Tests the dash a sprinting player gets by attacking with a vanilla sword, driven through the
 * client's attack key. Each test builds a sprinting server player and a matching client player,
 * presses the key on client ticks, and reads the server player's motion. dashTicks zeroes the
 * motion every tick to count how long the dash keeps pushing. The config test rewrites the
 * properties file and reloads ModConfig, then restores the defaults.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class DashTest {
    private final TestWorld world = new TestWorld();
    private final Minecraft client = Minecraft.m_91087_();

    /** A sprinting server player holding the stack, ready to attack, and its client side. */
    private ServerPlayer sprinter(ItemStack stack) {
        // Thirteen ticks pass before the attack. The client player takes the server player's
        // m_20148_, its sprint flag and the same stack, so both sides see the same armed sprinter.
        ServerPlayer player = world.player(stack);
        player.m_6858_(true);
        world.tick(13);
        client.f_91074_ = new LocalPlayer(client.f_91073_);
        client.f_91074_.m_20084_(player.m_20148_());
        client.f_91074_.m_6858_(true);
        client.f_91074_.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, stack);
        return player;
    }

    /** Presses the attack key on a client tick. */
    private void attack() {
        // Releasing and ticking first makes the following press a new key-down. The first test
        // shows that a key held down does not dash again.
        client.f_91066_.f_92096_.m_7249_(false);
        client.m_91398_();
        client.f_91066_.f_92096_.m_7249_(true);
        client.m_91398_();
    }

    /** Counts the server ticks on which the dash drives the player again. */
    private int dashTicks(ServerPlayer player) {
        int ticks = 0;
        for (int i = 0; i < 10; i++) {
            player.m_20334_(0.0D, 0.0D, 0.0D);
            world.tick(1);
            ticks += player.m_20184_().f_82481_ > 0.0D ? 1 : 0;
        }
        return ticks;
    }

    @Test
    void attackingWhileSprintingWithAVanillaSwordDashes() {
        ServerPlayer player = sprinter(new ItemStack(Items.f_42383_));
        attack();

        // With default settings the dash gives 1.2 forward along z and 0.2 upward, leaves m_38702_
        // at 19, and pushes on 5 later ticks.
        assertEquals(1.2D, player.m_20184_().f_82481_, 1.0E-6D);
        assertEquals(0.2D, player.m_20184_().f_82480_, 1.0E-6D);
        assertEquals(19, player.m_36324_().m_38702_());
        assertEquals(5, dashTicks(player));

        // Worked against the default 40-tick cooldown: the 10 ticks in dashTicks plus 20 make 30,
        // so the dash is still cooling. Twenty more make 50, so the later fresh press dashes.
        world.tick(20);
        player.m_20334_(0.0D, 0.0D, 0.0D);
        attack();
        assertEquals(0.0D, player.m_20184_().f_82481_, "still cooling down");
        world.tick(20);
        client.m_91398_();
        assertEquals(0.0D, player.m_20184_().f_82481_, "the key is held, not newly down");
        attack();
        assertEquals(1.2D, player.m_20184_().f_82481_, 1.0E-6D);

        // Setting f_19797_ to zero and then running 50 ticks checks that a reset tick counter does
        // not block the dash.
        player.f_19797_ = 0;
        world.tick(50);
        player.m_20334_(0.0D, 0.0D, 0.0D);
        attack();
        assertEquals(1.2D, player.m_20184_().f_82481_, 1.0E-6D, "a respawn starts the tick count again, not the cooldown");
    }

    @Test
    void noDashWithoutSprintingOrWithALongsword() {
        ServerPlayer walker = sprinter(new ItemStack(Items.f_42383_));
        // Sprinting is switched off on both the server player and the client player before the
        // attack.
        walker.m_6858_(false);
        client.f_91074_.m_6858_(false);
        attack();
        assertEquals(0.0D, walker.m_20184_().f_82481_);

        ServerPlayer longsword = sprinter(new ItemStack(TestWorld.item("iron_longsword")));
        attack();
        assertEquals(0.0D, longsword.m_20184_().f_82481_);
    }

    @Test
    void lengthyRushDashesLonger() {
        ServerPlayer player = sprinter(TestWorld.stack(Items.f_42383_, "lengthy_rush"));
        attack();
        // Lengthy Rush adds one push tick over the plain 5.
        assertEquals(6, dashTicks(player));
    }

    @Test
    void collisionCourseHitsTheMobInThePathAndEndsTheDash() {
        ServerPlayer player = sprinter(TestWorld.stack(Items.f_42383_, "collision_course"));
        Mob mob = world.mob(0.0D, 0.7D);
        attack();

        // The mob at z 0.7 takes 6.0 times 0.6, which is 3.6, out of 20. The player rebounds
        // toward negative z, and the dash ends at once with no later push ticks.
        assertEquals(20.0F - 6.0F * 0.6F, mob.m_21223_(), 1.0E-4F);
        assertTrue(player.m_20184_().f_82481_ < 0.0D, "bounced back off the mob");
        assertTrue(mob.m_20184_().f_82481_ > 0.0D, "knocked along the dash");
        assertEquals(0, dashTicks(player));
    }

    @Test
    void dashSettingsComeFromTheConfigFile() throws IOException {
        Path file = Platform.getConfigFolder().resolve("vanillaplusweapons.properties");
        try {
            Files.deleteIfExists(file);
            ModConfig.load();
            assertTrue(Files.readString(file).contains("vanillaSwordDashCooldownTicks=40"));

            // A non-numeric duration falls back to its default of 5, while the valid speed in the
            // same file is still applied.
            Files.writeString(file, "vanillaSwordDashHorizontalSpeed=2.0\nvanillaSwordDashDurationTicks=soon\n");
            ModConfig.load();
            assertEquals(2.0D, ModConfig.getVanillaSwordDashHorizontalSpeed());
            assertEquals(5, ModConfig.getVanillaSwordDashDurationTicks());
            ServerPlayer player = sprinter(new ItemStack(Items.f_42383_));
            attack();
            assertEquals(2.0D, player.m_20184_().f_82481_, 1.0E-6D);
        } finally {
            Files.deleteIfExists(file);
            ModConfig.load();
        }
    }
}
