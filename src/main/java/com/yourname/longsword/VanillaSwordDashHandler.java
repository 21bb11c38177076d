/*
 * Runs a server-side sword dash. tryDash checks the player, stores a DashState under the player's
 * UUID, charges hunger, launches the player along their flattened look direction and starts a
 * cooldown. tickServer then re-applies horizontal dash velocity each tick for the remaining
 * duration, steering with the current look. It drops the state when the player is gone, the look
 * has no horizontal part, or the ticks run out. Both paths call handleCollisionCourse, which can
 * hit one living entity, bounce the player back and end the dash early. COOLDOWNS and
 * ACTIVE_DASHES are static and shared by all players.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

public final class VanillaSwordDashHandler {

    /**
     * Collision Course tuning: the fraction of the player's attack attribute dealt as damage,
     * target and self knockback strengths, and how far the player's box is inflated to find
     * targets.
     */
    private static final double COLLISION_DAMAGE_MULTIPLIER = 0.60D;
    private static final double COLLISION_KNOCKBACK = 1.15D;
    private static final double COLLISION_SELF_KNOCKBACK = 0.85D;
    private static final double COLLISION_BOX_EXPANSION = 0.22D;

    /** Each level adds 20% to the configured vanilla dash duration. */
    private static final double LENGTHY_RUSH_BONUS_PER_LEVEL = 0.20D;

    /** Half of a hunger icon per dash, before Lengthy Rush surcharge. */
    private static final double BASE_DASH_HUNGER_COST = 0.50D;
    /** Additional quarter icon per Lengthy Rush level. */
    private static final double LENGTHY_RUSH_HUNGER_COST_PER_LEVEL = 0.25D;
    /**
     * Converts hunger icons into exhaustion: the 0.25-icon remainder left by a Lengthy Rush
     * surcharge becomes 2.0 exhaustion.
     */
    private static final double HUNGER_ICONS_TO_EXHAUSTION = 8.0D;

    /**
     * Enchantment levels above 3 are treated as 3 for both duration and hunger cost.
     */
    private static final int MAX_LENGTHY_RUSH_LEVEL = 3;
    /**
     * Threshold checked against m_82556_ of the flattened look; below it no dash direction exists.
     */
    private static final double MIN_HORIZONTAL_LOOK_LENGTH = 0.000001D;

    /**
     * Maps a player UUID to the m_46467_ tick at which the cooldown ends; entries are removed only
     * when isOnCooldown finds them expired.
     */
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();
    /**
     * One entry per dashing player; its presence is what blocks a second dash in canDash.
     */
    private static final Map<UUID, DashState> ACTIVE_DASHES = new HashMap<>();

    private VanillaSwordDashHandler() {
    }

    public static void tryDash(Player player) {
        if (!canDash(player)) {
            return;
        }

        Vec3 horizontalLook = getHorizontalLook(player);
        if (horizontalLook == null) {
            return;
        }

        // The state is stored before the first collision check, so that check can zero its ticks
        // and tickServer removes it on the next tick.
        DashState dashState = new DashState(getDashDurationTicks(player));
        ACTIVE_DASHES.put(player.m_20148_(), dashState);

        // Hunger is spent only after the direction check passes, so a rejected dash costs nothing.
        spendDashHunger(player);

        player.m_36334_();

        // Only the starting push adds the upward boost; tickServer's pushes keep the current
        // vertical speed.
        applyDashVelocity(player, horizontalLook, true);

        // The cast requires callers to pass a ServerPlayer. A collision here can end the dash on
        // its first tick.
        handleCollisionCourse((ServerPlayer) player, dashState, horizontalLook);

        playDashSound(player);
        // The cooldown counts from the dash's start, so it overlaps the dash duration.
        setCooldown(player);
    }

    public static void tickServer(MinecraftServer server) {
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<UUID, DashState>> iterator = ACTIVE_DASHES.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, DashState> entry = iterator.next();
            ServerPlayer player = server.m_6846_().m_11259_(entry.getKey());

            if (player == null || !player.m_6084_()) {
                iterator.remove();
                continue;
            }

            DashState dashState = entry.getValue();
            // Catches dashes whose ticks were zeroed by a collision in tryDash before any tick
            // ran.
            if (dashState.remainingTicks <= 0) {
                iterator.remove();
                continue;
            }

            Vec3 currentDirection = getHorizontalLook(player);
            if (currentDirection == null) {
                iterator.remove();
                continue;
            }

            applyDashVelocity(player, currentDirection, false);
            handleCollisionCourse(player, dashState, currentDirection);

            // A duration of 3 gives three pushes on three server ticks. A collision this tick
            // leaves the count at -1, and the entry is removed as well.
            dashState.remainingTicks--;
            if (dashState.remainingTicks <= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Requires m_6084_ and m_20142_ to be true, a dash sword in the m_21205_ stack, m_36403_(0.0F)
     * of at least 1.0, no entry in ACTIVE_DASHES and no running cooldown.
     */
    private static boolean canDash(Player player) {
        return player != null
                && player.m_6084_()
                && player.m_20142_()
                && WeaponTypeHelper.isDashSword(player.m_21205_())
                && player.m_36403_(0.0F) >= 1.0F
                && !ACTIVE_DASHES.containsKey(player.m_20148_())
                && !isOnCooldown(player);
    }

    private static boolean isOnCooldown(Player player) {
        Long end = COOLDOWNS.get(player.m_20148_());
        if (end == null) {
            return false;
        }

        // Reaching the stored end tick counts as expired, and the entry is deleted here.
        if (player.m_9236_().m_46467_() >= end) {
            COOLDOWNS.remove(player.m_20148_());
            return false;
        }

        return true;
    }

    /**
     * Drops the vertical part of the m_20252_ vector and returns it re-scaled with m_82541_, or
     * null when the horizontal part is too short to give a direction.
     */
    private static Vec3 getHorizontalLook(Player player) {
        Vec3 look = player.m_20252_(1.0F);
        Vec3 horizontal = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        if (horizontal.m_82556_() < MIN_HORIZONTAL_LOOK_LENGTH) {
            return null;
        }
        return horizontal.m_82541_();
    }

    private static void playDashSound(Player player) {
        player.m_9236_().m_6263_(
                null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_12317_,
                SoundSource.PLAYERS,
                0.90F,
                1.10F
        );
    }

    private static void setCooldown(Player player) {
        COOLDOWNS.put(player.m_20148_(), player.m_9236_().m_46467_() + ModConfig.getVanillaSwordDashCooldownTicks());
    }

    private static int getLengthyRushLevel(Player player) {
        return Math.min(
                MAX_LENGTHY_RUSH_LEVEL,
                EnchantmentHelper.m_44843_(
                        ModEnchantments.LENGTHY_RUSH.get(),
                        player.m_21205_()
                )
        );
    }

    /**
     * The multiplier is 1 plus 0.2 per capped level, so level 3 gives 1.6 and a 10-tick base
     * becomes about 16 ticks before m_14165_ rounding. The result is never below 1.
     */
    private static int getDashDurationTicks(Player player) {
        int baseDuration = ModConfig.getVanillaSwordDashDurationTicks();
        int lengthyRushLevel = getLengthyRushLevel(player);
        double durationMultiplier = 1.0D + lengthyRushLevel * LENGTHY_RUSH_BONUS_PER_LEVEL;
        return Math.max(1, Mth.m_14165_(baseDuration * durationMultiplier));
    }

    /**
     * Horizontal velocity is the direction times the configured speed. On the first call a
     * downward vertical speed is clamped to zero before the boost, so falling at -0.3 with a boost
     * of 0.2 yields 0.2.
     */
    private static void applyDashVelocity(Player player, Vec3 direction, boolean includeUpwardBoost) {
        double verticalVelocity = player.m_20184_().f_82480_;
        if (includeUpwardBoost) {
            verticalVelocity = Math.max(verticalVelocity, 0.0D) + ModConfig.getVanillaSwordDashUpwardBoost();
        }

        player.m_20334_(
                direction.f_82479_ * ModConfig.getVanillaSwordDashHorizontalSpeed(),
                verticalVelocity,
                direction.f_82481_ * ModConfig.getVanillaSwordDashHorizontalSpeed()
        );
        player.f_19864_ = true;
    }

    /**
     * Skipped when the m_150110_ flag f_35937_ is set.
     */
    private static void spendDashHunger(Player player) {
        if (player.m_150110_().f_35937_) {
            return;
        }

        double hungerCost = BASE_DASH_HUNGER_COST + getLengthyRushLevel(player) * LENGTHY_RUSH_HUNGER_COST_PER_LEVEL;
        // The cost is split into whole half-icon points and a remainder: level 0 costs 0.5, which
        // is 1 point; level 1 costs 0.75, which is 1 point plus 0.25; level 2 costs exactly 2
        // points; level 3 costs 2 points plus 0.25.
        int foodPoints = (int) Math.floor(hungerCost / BASE_DASH_HUNGER_COST);
        double exhaustionRemainder = hungerCost - (foodPoints * BASE_DASH_HUNGER_COST);

        FoodData hungerManager = player.m_36324_();
        if (foodPoints > 0) {
            // The food value is clamped at zero rather than going negative.
            hungerManager.m_38705_(Math.max(0, hungerManager.m_38702_() - foodPoints));
        }

        // The tolerance ignores floating-point leftovers when the cost divides evenly.
        if (exhaustionRemainder > 0.000001D) {
            hungerManager.m_38703_((float) (exhaustionRemainder * HUNGER_ICONS_TO_EXHAUSTION));
        }
    }

    /**
     * Does nothing unless the held item has Collision Course.
     */
    private static void handleCollisionCourse(ServerPlayer player, DashState dashState, Vec3 direction) {
        if (EnchantmentHelper.m_44843_(
                ModEnchantments.COLLISION_COURSE.get(),
                player.m_21205_()
        ) <= 0) {
            return;
        }

        // Targets are living entities touching the inflated box, other than the player, that pass
        // m_6084_, fail m_7307_, and have not already been hit during this dash.
        for (LivingEntity target : player.m_9236_().m_6443_(
                LivingEntity.class,
                player.m_20191_().m_82400_(COLLISION_BOX_EXPANSION),
                entity -> entity != player
                        && entity.m_6084_()
                        && !player.m_7307_(entity)
                        && !dashState.collidedEntityIds.contains(entity.m_19879_()))) {

            // The id is recorded before damage, so a target whose hit is refused is not tried
            // again in this dash.
            dashState.collidedEntityIds.add(target.m_19879_());

            // Damage is 60% of the f_22281_ attribute, so a value of 7 deals 4.2.
            float damage = (float) (player.m_21133_(Attributes.f_22281_) * COLLISION_DAMAGE_MULTIPLIER);
            // Knockback is applied before the damage and regardless of its result.
            knockCollisionEntitiesApart(player, target, direction);

            if (!target.m_6469_(player.m_269291_().m_269075_(player), damage)) {
                // A refused hit moves on to the next candidate.
                continue;
            }

            player.m_9236_().m_6263_(
                    null,
                    target.m_20185_(),
                    target.m_20227_(0.5D),
                    target.m_20189_(),
                    SoundEvents.f_12314_,
                    SoundSource.PLAYERS,
                    0.90F,
                    1.0F
            );
            // A landed hit ends the dash and stops the loop, so at most one hit lands per call.
            dashState.remainingTicks = 0;
            break;
        }
    }

    /**
     * Both knockbacks use the negated dash direction. The player's velocity is replaced, reversing
     * the dash at 0.85 strength with 0.12 added to any upward speed.
     */
    private static void knockCollisionEntitiesApart(ServerPlayer player, LivingEntity target, Vec3 direction) {
        target.m_147240_(COLLISION_KNOCKBACK, -direction.f_82479_, -direction.f_82481_);
        player.m_20334_(
                -direction.f_82479_ * COLLISION_SELF_KNOCKBACK,
                Math.max(player.m_20184_().f_82480_, 0.0D) + 0.12D,
                -direction.f_82481_ * COLLISION_SELF_KNOCKBACK
        );
        player.f_19864_ = true;
    }

    /**
     * Per-dash mutable state: the m_19879_ ids of entities already collided with, and the number
     * of pushes left.
     */
    private static final class DashState {
        private final Set<Integer> collidedEntityIds = new HashSet<>();
        private int remainingTicks;

        private DashState(int remainingTicks) {
            this.remainingTicks = remainingTicks;
        }
    }
}
