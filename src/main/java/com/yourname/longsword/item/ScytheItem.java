/*
 * Implements a sword-based weapon that supplies its own main-hand damage and speed modifiers and
 * adds server-side effects on hit. After the superclass hit handling, a non-player target that is
 * no longer alive per m_6084_ heals the attacker by a share of its max health, and red dust
 * outlines its bounding box. With Feast, any heal beyond the attacker's missing health becomes
 * absorption, capped at 20. Unless the item is on cooldown or m_7307_ holds for the target, the
 * hit then either pulls the target (when m_6144_ holds) or knocks it back along the player's yaw.
 * Either branch arms an 8-tick cooldown and plays a sound.
 */
package com.yourname.longsword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.enchantment.ModEnchantments;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class ScytheItem extends SwordItem {
    private static final int ABILITY_COOLDOWN_TICKS = 8;
    private static final double LEFT_CLICK_KNOCKBACK = 1.35D;
    private static final double BASE_LIFESTEAL_PERCENT = 0.10D;
    private static final double VAMPIRISM_LIFESTEAL_PER_LEVEL = 0.05D;
    private static final float FEAST_MAX_ABSORPTION = 20.0f;
    private static final double PULL_STRENGTH = 1.15D;
    private static final double PULL_VERTICAL_BOOST = 0.18D;
    private final float attackDamageModifier;
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;

    public ScytheItem(Tier toolMaterial, double attackDamage, float attackSpeed, Item.Properties settings) {
        // The superclass gets 0 damage; real damage comes from attackDamageModifier, which
        // m_43299_ and the MAINHAND modifier map both return instead.
        super(toolMaterial, 0, attackSpeed, settings);
        // Subtracts the player's base attack of 1 so the total equals attackDamage. For example,
        // 7.5 becomes a modifier of 6.5.
        this.attackDamageModifier = (float) (attackDamage - 1.0D);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamageModifier, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
        this.attributeModifiers = builder.build();
    }

    public float m_43299_() {
        return this.attackDamageModifier;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Only the main hand gets these modifiers; every other slot falls back to the superclass.
        return slot == EquipmentSlot.MAINHAND ? this.attributeModifiers : super.m_7167_(slot);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The superclass runs first, and every exit path returns its result unchanged.
        boolean result = super.m_7579_(stack, target, attacker);
        // Non-player attackers and the client side (f_46443_ true) get no extras.
        if (!(attacker instanceof Player player) || player.m_9236_().f_46443_) {
            return result;
        }
        // This block runs before the cooldown check, so lifesteal and the outline still happen
        // while the ability is cooling down.
        if (!player.m_7307_(target) && !target.m_6084_() && !(target instanceof Player)) {
            applyLifestealOnKill(player, stack, target);
            if (player.m_9236_() instanceof ServerLevel serverWorld) {
                spawnKillOutlineParticles(serverWorld, target);
            }
        }
        // m_41519_ checks the same per-item tracker that m_41524_ arms below, so at most one pull
        // or knockback fires per 8 ticks.
        if (player.m_36335_().m_41519_(this) || player.m_7307_(target)) {
            return result;
        }
        if (player.m_6144_()) {
            pullTargetTowardPlayer(player, target);
            player.m_36335_().m_41524_(this, ABILITY_COOLDOWN_TICKS);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11939_, SoundSource.PLAYERS, 0.9F, 0.95F);
        } else {
            // Converts yaw from degrees to radians for the direction components. For example, yaw
            // 90 gives x = sin = 1 and z = -cos = 0.
            target.m_147240_(LEFT_CLICK_KNOCKBACK, Math.sin(player.m_146908_() * (float) Math.PI / 180.0F), -Math.cos(player.m_146908_() * (float) Math.PI / 180.0F));
            player.m_36335_().m_41524_(this, ABILITY_COOLDOWN_TICKS);
            player.m_36346_();
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 0.85F);
        }
        return result;
    }

    private void applyLifestealOnKill(Player player, ItemStack stack, LivingEntity killedEntity) {
        int vampirismLevel = EnchantmentHelper.m_44843_(ModEnchantments.VAMPIRISM.get(), stack);
        // For example, Vampirism level 2 gives 0.10 + 2 × 0.05 = 0.20, so a target with max health
        // 20 yields 4.0. max(0, …) keeps a negative level from lowering the base rate.
        double lifestealPercent = BASE_LIFESTEAL_PERCENT + (VAMPIRISM_LIFESTEAL_PER_LEVEL * Math.max(0, vampirismLevel));
        float lifestealAmount = (float) (killedEntity.m_21233_() * lifestealPercent);
        // A zero result, as for a target with max health 0, skips both healing and absorption.
        if (lifestealAmount <= 0.0f) {
            return;
        }

        int feastLevel = EnchantmentHelper.m_44843_(ModEnchantments.FEAST.get(), stack);
        // Without Feast, the full amount goes to healing, so anything past full health is lost.
        if (feastLevel <= 0) {
            healWithWaveFeedback(player, lifestealAmount);
            return;
        }

        float missingHealth = player.m_21233_() - player.m_21223_();
        // For example, with max health 20, current health 18 and lifesteal 5, the player heals 2
        // and 3 overflows to absorption.
        float healAmount = Math.min(lifestealAmount, Math.max(0.0f, missingHealth));
        float overflowToAbsorption = lifestealAmount - healAmount;

        if (healAmount > 0.0f) {
            healWithWaveFeedback(player, healAmount);
        }

        if (overflowToAbsorption > 0.0f) {
            float currentAbsorption = player.m_6103_();
            float desiredAbsorption = currentAbsorption + overflowToAbsorption;
            // Continuing the example, absorption 19 plus 3 gives 22, capped to 20.
            float cappedAbsorption = Math.min(desiredAbsorption, FEAST_MAX_ABSORPTION);
            // Only raises absorption, so an amount already above 20 from elsewhere is never
            // lowered.
            if (cappedAbsorption > currentAbsorption) {
                player.m_7911_(cappedAbsorption);
            }
        }
    }

    private void healWithWaveFeedback(Player player, float healAmount) {
        if (healAmount <= 0.0f) {
            return;
        }

        // Comparing health before and after means no packet is sent when the heal changed nothing,
        // such as at full health.
        float healthBefore = player.m_21223_();
        player.m_5634_(healAmount);
        if (player.m_21223_() > healthBefore && player instanceof ServerPlayer serverPlayer) {
            LongSwordNetworking.sendLifestealHeartWave(serverPlayer);
        }
    }

    private void pullTargetTowardPlayer(Player player, LivingEntity target) {
        // Aims at a point 0.35 of the player's eye height above their position, minus the target's
        // position.
        Vec3 pullVector = player.m_20182_().m_82520_(0.0D, player.m_20192_() * 0.35D, 0.0D)
                .m_82546_(target.m_20182_());
        double distance = pullVector.m_82553_();
        // Skips normalizing a near-zero vector when the target sits on that point.
        if (distance <= 0.001D) {
            return;
        }

        // The pull always has strength 1.15, whatever the distance. Vertical speed is half the
        // scaled y component but never below 0.18, so a target above the player still gets lifted
        // by 0.18. f_19864_ is set after the velocity change.
        Vec3 normalizedPull = pullVector.m_82541_().m_82490_(PULL_STRENGTH);
        target.m_5997_(normalizedPull.f_82479_, Math.max(PULL_VERTICAL_BOOST, normalizedPull.f_82480_ * 0.5D), normalizedPull.f_82481_);
        target.f_19864_ = true;
    }

    private void spawnKillOutlineParticles(ServerLevel world, LivingEntity killedEntity) {
        AABB box = killedEntity.m_20191_();
        double minX = box.f_82288_;
        double minY = box.f_82289_;
        double minZ = box.f_82290_;
        double maxX = box.f_82291_;
        double maxY = box.f_82292_;
        double maxZ = box.f_82293_;
        // Height is floored at 0.001 so step stays positive for flat boxes.
        double height = Math.max(0.001D, maxY - minY);
        int steps = 6;
        double step = height / steps;
        DustParticleOptions particle = new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.2f);

        // Draws seven levels (i from 0 to 6) on the four vertical edges, which is 28 particles,
        // plus four face centres at mid height, for 32 in total.
        for (int i = 0; i <= steps; i++) {
            double y = minY + (i * step);
            world.m_8767_(particle, minX, y, minZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            world.m_8767_(particle, minX, y, maxZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            world.m_8767_(particle, maxX, y, minZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            world.m_8767_(particle, maxX, y, maxZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        double midY = (minY + maxY) * 0.5D;
        world.m_8767_(particle, minX, midY, (minZ + maxZ) * 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        world.m_8767_(particle, maxX, midY, (minZ + maxZ) * 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        world.m_8767_(particle, (minX + maxX) * 0.5D, midY, minZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        world.m_8767_(particle, (minX + maxX) * 0.5D, midY, maxZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
    }
}
