/*
 * Tests the dagger's backstab rules and the Crouching Death sneak handling. The backstab checks
 * call PlayerEntityMixin's static helpers by reflection with a base damage of 4.0, so no real
 * attack takes place. The sneak tests go through DaggerSneakHandler, once directly and once
 * through a world tick that makes distant chasers drop their target.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.mixin.PlayerEntityMixin;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class DaggerTest {
    private final TestWorld world = new TestWorld();
    private final Item dagger = TestWorld.item("iron_dagger");

    /** PlayerEntityMixin's static helpers, which its attack redirect calls. */
    private static Object helper(String name, Object... args) throws ReflectiveOperationException {
        for (Method method : PlayerEntityMixin.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    private float backstab(ItemStack stack, LivingEntity target, boolean crouchingDeath) throws ReflectiveOperationException {
        // The 4.0 is the damage before bonuses, and the returned float is the damage after them.
        return (float) helper("applyBackstabBonuses", world.player(stack), stack, target, 4.0F, crouchingDeath);
    }

    @Test
    void backstabOnlyFromBehind() throws ReflectiveOperationException {
        // The mob sits at z 1. The at helper moves a fresh player to an x offset from world.x and
        // to an absolute z.
        Mob target = world.mob(0.0D, 1.0D);
        assertEquals(true, helper("isBackstab", world.player(ItemStack.f_41583_), target));
        // Standing at z 2, on the far side of the mob from z 0, is not a backstab, and neither is
        // standing level with the mob one block to the side.
        assertEquals(false, helper("isBackstab", at(0.0D, 2.0D), target));
        assertEquals(false, helper("isBackstab", at(-1.0D, 1.0D), target));
        // Offsets from the mob of 0.8 across and 0.6 toward lower z pass, while 0.9 across and 0.4
        // toward lower z fail. The accepted angle therefore lies between about 53 and 66 degrees
        // from straight back along lower z.
        assertEquals(true, helper("isBackstab", at(0.8D, 0.4D), target));
        assertEquals(false, helper("isBackstab", at(0.9D, 0.6D), target));
    }

    private Player at(double dx, double z) {
        ServerPlayer player = world.player(ItemStack.f_41583_);
        player.m_6034_(world.x + dx, 0.0D, z);
        return player;
    }

    @Test
    void backstabBonusesStack() throws ReflectiveOperationException {
        Mob target = world.mob(0.0D, 2.0D);
        // Worked numbers: a plain dagger turns 4.0 into 6.0, and Puncturing II raises that to 7.5.
        // Crouching Death gives 7.2, which is the plain 6.0 times 1.2.
        assertEquals(6.0F, backstab(new ItemStack(dagger), target, false), 1.0E-4F);
        ItemStack puncturing = new ItemStack(dagger);
        puncturing.m_41663_(TestWorld.enchantment("puncturing"), 2);
        assertEquals(7.5F, backstab(puncturing, target, false), 1.0E-4F);
        assertEquals(7.2F, backstab(new ItemStack(dagger), target, true), 1.0E-4F);
    }

    @Test
    void truestabDamageAgainstFullArmorEqualsPlainDamageAgainstReducedArmor() throws ReflectiveOperationException {
        Mob target = world.mob(0.0D, 2.0D);
        target.m_21051_(Attributes.f_22284_).m_22118_(
                new AttributeModifier(UUID.randomUUID(), "armor", 12.0D, AttributeModifier.Operation.ADDITION));
        float damage = backstab(TestWorld.stack(dagger, "truestab"), target, false);

        // Compared after armor: truestab damage against 12 armor must equal 6.0 against 10.2 armor
        // (12 times 0.85), within 0.001.
        assertEquals(CombatRules.m_19272_(6.0F, 12.0F * 0.85F, 0.0F), CombatRules.m_19272_(damage, 12.0F, 0.0F), 1.0E-3F);
        assertTrue(damage > 6.0F);
    }

    @Test
    void crouchingDeathCountsOnlySneakingWithTheEnchantedDagger() {
        ServerPlayer player = world.player(TestWorld.stack(dagger, "crouching_death"));
        assertFalse(DaggerSneakHandler.isSneakingWithCrouchingDeath(player));
        // m_20260_(true) turns the result on here. Replacing the main-hand stack with an
        // unenchanted dagger below turns it off again even though the player is still sneaking.
        player.m_20260_(true);
        assertTrue(DaggerSneakHandler.isSneakingWithCrouchingDeath(player));
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(dagger));
        assertFalse(DaggerSneakHandler.isSneakingWithCrouchingDeath(player));
    }

    @Test
    void sneakingWithCrouchingDeathLosesChasersBeyondTheirReducedRange() {
        ServerPlayer player = world.player(TestWorld.stack(dagger, "crouching_death"));
        player.m_20260_(true);
        // Both mobs target the player before the tick, and afterwards only the one at z 18 has
        // lost it, so the cutoff lies between these two distances.
        Mob far = world.mob(0.0D, 18.0D);
        Mob near = world.mob(0.0D, 17.0D);
        far.m_6710_(player);
        near.m_6710_(player);

        world.tick(1);

        assertNull(far.m_5448_());
        assertSame(player, near.m_5448_());
    }
}
