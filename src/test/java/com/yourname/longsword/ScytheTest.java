/*
 * Tests the scythe's hit, kill and cooldown behaviour and its death-sound redirect. Hits go
 * straight to the item's m_7579_ rather than through a full attack, and a kill is made by zeroing
 * a fresh mob's health before the hit. Heal waves are counted from NetworkManager.SENT and outline
 * particles from world.level.sentParticles. Left-click cancelling is checked by posting events on
 * the Forge event bus.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.mixin.LivingEntityDeathSoundMixin;

import dev.architectury.networking.NetworkManager;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class ScytheTest {
    private final TestWorld world = new TestWorld();
    private final Item scythe = TestWorld.item("iron_scythe");

    /** The game calls the weapon's hurtEnemy after a hit lands. */
    private static void hit(ServerPlayer player, Mob mob) {
        // Passes the main-hand stack, the target and the player, in that order.
        player.m_21205_().m_41720_().m_7579_(player.m_21205_(), mob, player);
    }

    /** Kills a mob with the player's scythe and returns the heart-wave packets the player got. */
    private long kill(ServerPlayer player) {
        Mob mob = world.mob(0.0D, 2.0D);
        mob.m_21153_(0.0F);
        hit(player, mob);
        // SENT holds every packet sent so far, so the count covers all heart-wave packets this
        // player has received, not only those from this kill. Tests that kill twice with one
        // player ignore the result.
        return NetworkManager.SENT.stream().filter(packet -> packet.player() == player
                && packet.id().m_135815_().equals("lifesteal_heart_wave")).count();
    }

    @Test
    void hitKnocksBackAndStartsTheAbilityCooldown() {
        ServerPlayer player = world.player(new ItemStack(scythe));
        Mob mob = world.mob(0.0D, 2.0D);

        hit(player, mob);

        // A normal hit pushes the mob past 1 toward positive z and starts the scythe's cooldown,
        // which has ended 8 ticks later.
        assertTrue(mob.m_20184_().f_82481_ > 1.0D);
        assertTrue(player.m_36335_().m_41519_(scythe));
        world.tick(8);
        assertFalse(player.m_36335_().m_41519_(scythe));
    }

    @Test
    void sneakingHitPullsTheMobIn() {
        ServerPlayer player = world.player(new ItemStack(scythe));
        player.m_20260_(true);
        Mob mob = world.mob(0.0D, 3.0D);

        hit(player, mob);

        // Sneaking reverses the push, pulling the mob from z 3 toward the player, and still starts
        // the cooldown.
        assertTrue(mob.m_20184_().f_82481_ < -1.0D);
        assertTrue(player.m_36335_().m_41519_(scythe));
    }

    @Test
    void killHealsATenthOfTheVictimsMaxHealthAndMoreWithVampirism() {
        ServerPlayer plain = world.player(new ItemStack(scythe));
        plain.m_21153_(10.0F);
        int sent = world.level.sentParticles.size();
        // Worked: a tenth of the victim's 20 max health is 2, so health goes from 10 to 12. One
        // wave packet is sent and 32 particles outline the kill.
        assertEquals(1, kill(plain));
        assertEquals(12.0F, plain.m_21223_(), 1.0E-4F);
        assertEquals(32, world.level.sentParticles.size() - sent, "the kill outline");

        ItemStack vampiric = new ItemStack(scythe);
        vampiric.m_41663_(TestWorld.enchantment("vampirism"), 2);
        ServerPlayer vampire = world.player(vampiric);
        vampire.m_21153_(10.0F);
        kill(vampire);
        // Vampirism II doubles the heal to 4, so health goes from 10 to 14.
        assertEquals(14.0F, vampire.m_21223_(), 1.0E-4F);

        // A fresh player's health does not rise from the kill, so no wave packet is sent.
        assertEquals(0, kill(world.player(new ItemStack(scythe))), "no wave when health did not rise");
    }

    @Test
    void feastTurnsOverflowIntoAbsorptionUpToTwenty() {
        ServerPlayer player = world.player(TestWorld.stack(scythe, "feast"));
        player.m_21153_(19.0F);
        // Worked: 19 plus the 2 healed caps health at 20, and the 1 left over becomes absorption.
        kill(player);
        assertEquals(20.0F, player.m_21223_());
        assertEquals(1.0F, player.m_6103_(), 1.0E-4F);

        player.m_7911_(19.0F);
        // With absorption already at 19, the 2 gained are capped, so absorption ends at 20.
        kill(player);
        assertEquals(20.0F, player.m_6103_());
    }

    @Test
    void leftClicksAreCanceledOnlyWhileTheScythesCooldownRuns() {
        ServerPlayer player = world.player(new ItemStack(scythe));
        hit(player, world.mob(0.0D, 2.0D));

        // While the scythe is cooling down, post returns true, meaning the event was canceled, for
        // entity attacks and block left-clicks alike.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, world.mob(0.0D, 2.0D))));
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, BlockPos.m_274561_(0, 0, 0))));

        ServerPlayer other = world.player(new ItemStack(TestWorld.item("iron_dagger")));
        // A dagger on cooldown does not cancel clicks, so only the scythe's own cooldown counts.
        other.m_36335_().m_41524_(other.m_21205_().m_41720_(), 8);
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(other, world.mob(0.0D, 2.0D))));

        world.tick(8);
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, world.mob(0.0D, 2.0D))));
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, BlockPos.m_274561_(0, 0, 0))));
    }

    @Test
    void abilityCooldownKeepsThePlayerHurtInvulnerable() {
        ServerPlayer player = world.player(new ItemStack(scythe));
        // Worked: the damage call ten ticks after this first one comes right after the scythe hit
        // and returns false. Eighteen ticks later damage lands again, so the two accepted hits of
        // 4 leave 12.
        player.m_6469_(new DamageSource(), 4.0F);
        world.tick(9);
        hit(player, world.mob(0.0D, 2.0D));
        world.tick(1);

        assertFalse(player.m_6469_(new DamageSource(), 4.0F));

        world.tick(18);
        assertTrue(player.m_6469_(new DamageSource(), 4.0F));
        assertEquals(12.0F, player.m_21223_(), 1.0E-4F);
    }

    @Test
    void markedKillPlaysTheSoulEscapeSoundOnce() throws ReflectiveOperationException {
        LivingEntityDeathSoundMixin entity = new LivingEntityDeathSoundMixin() {
            @Override
            protected SoundEvent m_5592_() {
                return SoundEvents.f_12314_;
            }
        };
        Method redirect = LivingEntityDeathSoundMixin.class.getDeclaredMethod("vanillaplusweapons$eerieScytheDeathSound", LivingEntity.class);
        redirect.setAccessible(true);

        // With no mark set, the redirect returns the entity's own m_5592_ sound; null is passed
        // for the LivingEntity argument.
        assertEquals(SoundEvents.f_12314_, redirect.invoke(entity, (LivingEntity) null));
        entity.vanillaplusweapons$setEerieScytheDeathSound(true);
        // Setting the mark makes the next call return f_12404_, and the call after it falls back,
        // so one call uses up the mark.
        assertEquals(SoundEvents.f_12404_, redirect.invoke(entity, (LivingEntity) null));
        assertEquals(SoundEvents.f_12314_, redirect.invoke(entity, (LivingEntity) null));
    }
}
