/*
 * Tests the longsword's charged attack, which starts on use, builds up on server ticks and
 * resolves on release. The charge helper performs those three steps, so each test depends on its
 * tick count: 10 ticks deliver the charged hit and 9 deliver nothing. The enchantment tests check
 * Brave's speed change, Weighty Sword's effect on the mob it hits, and Bouncy's rebound off a
 * solid block.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LongswordTest {
    private final TestWorld world = new TestWorld();

    /** Starts using the longsword, lets the server tick it, and releases it. */
    private void charge(ServerPlayer player, int ticks) {
        player.m_21205_().m_41720_().m_7203_(world.level, player, InteractionHand.MAIN_HAND);
        world.tick(ticks);
        player.m_21253_();
    }

    @Test
    void fullChargeHitsWhatIsInFrontForTwoAndAHalfTimesAttackDamage() {
        ItemStack sword = new ItemStack(TestWorld.item("wooden_longsword"));
        ServerPlayer player = world.player(sword);
        Mob front = world.mob(0.0D, 2.0D);
        // The mob behind the player, at z -1.2, must stay at 20 health, so the hit reaches only
        // what is in front.
        Mob behind = world.mob(0.0D, -1.2D);

        charge(player, 10);

        // Worked: the damage is the player's f_22281_ total times 2.5, taken from the front mob's
        // 20 health.
        float damage = (float) (player.m_21133_(Attributes.f_22281_) * 2.5D);
        assertEquals(20.0F - damage, front.m_21223_(), 1.0E-4F);
        assertTrue(front.m_20184_().f_82481_ > 0.0D, "knocked back away from the player");
        assertEquals(20.0F, behind.m_21223_());
        // One charged hit costs one point of durability.
        assertEquals(1, sword.m_41773_());
        assertTrue(player.m_20184_().f_82481_ < 0.0D, "the player slides back");
    }

    @Test
    void releasedBeforeFullChargeHitsNothing() {
        ServerPlayer player = world.player(new ItemStack(TestWorld.item("iron_longsword")));
        Mob front = world.mob(0.0D, 2.0D);

        // Nine ticks fall one short, so nothing is hit and the sword takes no wear.
        charge(player, 9);

        assertEquals(20.0F, front.m_21223_());
        assertEquals(0, player.m_21205_().m_41773_());
    }

    @Test
    void braveSpeedsUpOnlyWhileCharging() {
        ServerPlayer player = world.player(TestWorld.stack(TestWorld.item("iron_longsword"), "brave"));
        player.m_21205_().m_41720_().m_7203_(world.level, player, InteractionHand.MAIN_HAND);
        world.tick(1);
        // With Brave, the f_22279_ value reads 0.11 after one tick of charging, which is 0.01
        // above the 0.1 it drops back to on release.
        assertEquals(0.11D, player.m_21133_(Attributes.f_22279_), 1.0E-6D);

        player.m_21253_();
        assertEquals(0.1D, player.m_21133_(Attributes.f_22279_), 1.0E-6D);
    }

    @Test
    void weightySwordSlowsTheMobItHits() {
        ServerPlayer player = world.player(TestWorld.stack(TestWorld.item("wooden_longsword"), "weighty_sword"));
        Mob front = world.mob(0.0D, 2.0D);

        charge(player, 10);

        assertTrue(front.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void bouncyBouncesOffASolidBlockInReachAndResetsTheFall() {
        ServerPlayer player = world.player(TestWorld.stack(TestWorld.item("iron_longsword"), "bouncy"));
        // Fall distance starts at 6 so that its reset to 0 can be seen.
        player.f_19789_ = 6.0F;
        charge(player, 10);
        // The first charge finds neither a block nor a mob, so there is no bounce and no wear.
        // That is why the sword shows only one point after the second charge.
        assertEquals(0.0D, player.m_20184_().f_82481_, "no block in reach, no bounce");

        // A solid block at z 3 is within reach in front of the player, so the second charge
        // rebounds faster than 1 toward negative z.
        world.level.solidBlocks.add(BlockPos.m_274561_(world.x, 1.0D, 3.0D));
        charge(player, 10);

        assertTrue(player.m_20184_().f_82481_ < -1.0D);
        assertEquals(0.0F, player.f_19789_);
        assertEquals(1, player.m_21205_().m_41773_());
    }
}
