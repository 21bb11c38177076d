/*
 * Adds dagger backstabs, a Crouching Death follow-up window and scythe death-sound tagging to
 * Player, mostly by hooking its attack method. Per-player state lives in four @Unique fields: tick
 * keeps the window current, the HEAD injection on attack decides whether this attack consumes it,
 * and the damage redirect detects a backstab and scales its damage. The sound, entity-list and
 * particle redirects read the suppress flag to cancel the sweep on a backstab. The RETURN
 * injection then clears the per-attack flags, so the redirects only see values set during the same
 * attack call.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.DaggerSneakHandler;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.SwordBlockHandler;
import com.yourname.longsword.access.ScytheDeathSoundAccess;
import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.DaggerItem;
import com.yourname.longsword.item.ScytheItem;
import com.yourname.longsword.sound.ModSoundEvents;

import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerEntityMixin {
    private static final float BACKSTAB_DAMAGE_MULTIPLIER = 1.5f;
    private static final float CROUCHING_DEATH_BACKSTAB_MULTIPLIER = 1.2f;
    private static final float TRUESTAB_ARMOR_IGNORE_FRACTION = 0.15f;
    private static final float PUNCTURING_DAMAGE_PER_LEVEL = 0.75f;
    private static final float BACKSTAB_DOT_THRESHOLD = -0.5f;
    private static final float CROUCH_ATTACK_SOUND_MULTIPLIER = 0.35f;
    private static final int CROUCHING_DEATH_WINDOW_TICKS = 10;
    private static final int STAGGER_DURATION_TICKS = 20;
    private static final int STAGGER_SLOWNESS_AMPLIFIER = 2;

    /**
     * Set during an attack once a dagger backstab is detected, and reset at both the start and the
     * end of attack so it never leaks into the next swing.
     */
    @Unique private boolean vanillaplusweapons$suppressBackstabSweep;
    /**
     * Remaining ticks of the Crouching Death window, where zero means closed; it opens at 10 after
     * the player leaves the sneaking state and is zeroed while m_6144_ holds or once an attack
     * consumes it.
     */
    @Unique private int vanillaplusweapons$crouchingDeathTicks;
    /**
     * Previous tick's isSneakingWithCrouchingDeath result, kept so that a transition out of
     * sneaking can be noticed.
     */
    @Unique private boolean vanillaplusweapons$wasSneakingWithCrouchingDeath;
    /**
     * Captured at attack HEAD so the backstab damage and the RETURN cleanup agree on whether this
     * attack used the window.
     */
    @Unique private boolean vanillaplusweapons$consumeCrouchingDeathAttack;

    @Inject(method = "tick", at = @At("HEAD"))
    private void vanillaplusweapons$trackCrouchingDeathWindow(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        SwordBlockHandler.updateBlockMovement(player);
        // Countdown runs before the transition checks, so a window opened on this tick starts at
        // the full 10.
        if (vanillaplusweapons$crouchingDeathTicks > 0) {
            vanillaplusweapons$crouchingDeathTicks--;
        }

        boolean sneakingWithCrouchingDeath = DaggerSneakHandler.isSneakingWithCrouchingDeath(player);
        if (vanillaplusweapons$wasSneakingWithCrouchingDeath && !player.m_6144_()) {
            vanillaplusweapons$crouchingDeathTicks = CROUCHING_DEATH_WINDOW_TICKS;
        }
        // While m_6144_ holds the window stays at zero; it can only open after release.
        if (player.m_6144_()) {
            vanillaplusweapons$crouchingDeathTicks = 0;
        }
        vanillaplusweapons$wasSneakingWithCrouchingDeath = sneakingWithCrouchingDeath;
    }

    @Inject(method = "attack", at = @At("HEAD"))
    private void vanillaplusweapons$resetBackstabSweepState(Entity target, CallbackInfo ci) {
        Player attacker = (Player) (Object) this;
        // Covers an attack arriving before tick has seen the release: the previous-tick flag is
        // still set and m_6144_ is now false, so the window opens here, and clearing the flag
        // stops the next tick from reopening it after this attack consumes it.
        if (
            vanillaplusweapons$crouchingDeathTicks <= 0
                && vanillaplusweapons$wasSneakingWithCrouchingDeath
                && !attacker.m_6144_()
                && DaggerSneakHandler.hasCrouchingDeath(attacker.m_21205_())
        ) {
            vanillaplusweapons$crouchingDeathTicks = CROUCHING_DEATH_WINDOW_TICKS;
            vanillaplusweapons$wasSneakingWithCrouchingDeath = false;
        }
        vanillaplusweapons$suppressBackstabSweep = false;
        // The window only counts if the main-hand stack still has Crouching Death, so switching
        // items during the window forfeits the bonus.
        vanillaplusweapons$consumeCrouchingDeathAttack =
            vanillaplusweapons$crouchingDeathTicks > 0 && DaggerSneakHandler.hasCrouchingDeath(attacker.m_21205_());
    }

    @Redirect(
        method = "attack",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z")
    )
    private boolean vanillaplusweapons$daggerBackstabDamage(Entity target, DamageSource source, float amount) {
        Player attacker = (Player) (Object) this;
        Level world = attacker.m_9236_();
        ItemStack mainHand = attacker.m_21205_();
        boolean isDagger = mainHand.m_41720_() instanceof DaggerItem;
        boolean isScythe = mainHand.m_41720_() instanceof ScytheItem;

        LivingEntity livingTarget = target instanceof LivingEntity living ? living : null;
        boolean backstab = isDagger
            && livingTarget != null
            && isBackstab(attacker, livingTarget);

        // Set before the f_46443_ branch so the sweep redirects suppress the sweep on both sides
        // of that check.
        if (backstab) {
            vanillaplusweapons$suppressBackstabSweep = true;
        }

        // On this branch the vanilla amount passes straight through; bonuses, stagger, sound and
        // packets happen only on the other path.
        if (world.f_46443_) {
            return target.m_6469_(source, amount);
        }

        float adjustedDamage = amount;
        // The flag must be set before m_6469_ runs so it is in place during that call; player
        // targets never get it.
        if (isScythe && livingTarget != null && !(livingTarget instanceof Player)) {
            ScytheDeathSoundAccess scytheAccess = (ScytheDeathSoundAccess) livingTarget;
            scytheAccess.vanillaplusweapons$setEerieScytheDeathSound(true);
        }
        if (backstab) {
            adjustedDamage = applyBackstabBonuses(attacker, mainHand, livingTarget, amount, vanillaplusweapons$consumeCrouchingDeathAttack);
        }

        boolean dealtDamage = target.m_6469_(source, adjustedDamage);
        // Cleared when the target still passes m_6084_ or took no damage, so it stays set only
        // after a damaging hit that left m_6084_ false.
        if (isScythe && livingTarget != null && (livingTarget.m_6084_() || !dealtDamage)) {
            ScytheDeathSoundAccess scytheAccess = (ScytheDeathSoundAccess) livingTarget;
            scytheAccess.vanillaplusweapons$setEerieScytheDeathSound(false);
        }
        if (dealtDamage && backstab && livingTarget != null) {
            // Stagger applies f_19597_ for 20 ticks at amplifier 2, credited to the attacker, and
            // only when the hit actually dealt damage.
            livingTarget.m_147207_(new MobEffectInstance(MobEffects.f_19597_, STAGGER_DURATION_TICKS, STAGGER_SLOWNESS_AMPLIFIER), attacker);
            
            attacker.m_9236_().m_6263_(null, 
                livingTarget.m_20185_(), livingTarget.m_20227_(0.5), livingTarget.m_20189_(), 
                ModSoundEvents.BACKSTAB.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
            
            if (attacker instanceof ServerPlayer serverPlayer) {
                // The thrust point is offset from the attacker by (dx, dz), computed from
                // m_146908_ after converting degrees to radians; every player in the level whose
                // m_20275_ to that point is at most 1024.0 receives the packet.
                double dx = -Mth.m_14031_(attacker.m_146908_() * ((float) Math.PI / 180.0F));
                double dz = Mth.m_14089_(attacker.m_146908_() * ((float) Math.PI / 180.0F));
                double x = attacker.m_20185_() + dx;
                double y = attacker.m_20227_(0.5);
                double z = attacker.m_20189_() + dz;
                
                ServerLevel serverWorld = serverPlayer.m_284548_();
                for (ServerPlayer player : serverWorld.m_8795_(p -> p.m_20275_(x, y, z) <= 1024.0)) { 
                    LongSwordNetworking.sendBackstabThrust(player, x, y, z, attacker.m_146908_());
                }
            }
        }
        return dealtDamage;
    }

    @Redirect(
        method = "attack",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;playSound(Lnet/minecraft/entity/player/PlayerEntity;DDDLnet/minecraft/sound/SoundEvent;Lnet/minecraft/sound/SoundCategory;FF)V")
    )
    private void vanillaplusweapons$handleDaggerAttackSounds(
        Level world,
        Player player,
        double x,
        double y,
        double z,
        SoundEvent sound,
        SoundSource category,
        float volume,
        float pitch
    ) {
        Player attacker = (Player) (Object) this;
        // The volume cut applies to every sound this call plays while the player holds a dagger
        // and m_6144_ holds, for example 1.0 becomes 0.35.
        if (attacker.m_6144_() && attacker.m_21205_().m_41720_() instanceof DaggerItem) {
            volume *= CROUCH_ATTACK_SOUND_MULTIPLIER;
        }
        // Only f_12317_ is dropped during a backstab; other attack sounds still play.
        if (vanillaplusweapons$suppressBackstabSweep && sound == SoundEvents.f_12317_) {
            return;
        }
        world.m_6263_(player, x, y, z, sound, category, volume, pitch);
    }

    @Redirect(
        method = "attack",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getNonSpectatingEntities(Ljava/lang/Class;Lnet/minecraft/util/math/Box;)Ljava/util/List;")
    )
    private List vanillaplusweapons$skipBackstabSweepTargets(Level world, Class entityClass, AABB box) {
        if (vanillaplusweapons$suppressBackstabSweep) {
            // An empty list gives the sweep step in attack no extra targets, so a backstab hits
            // only the primary target.
            return Collections.emptyList();
        }
        return world.m_45976_(entityClass, box);
    }

    @Redirect(
        method = "attack",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;spawnSweepAttackParticles()V")
    )
    private void vanillaplusweapons$skipBackstabSweepParticles(Player attacker) {
        if (!vanillaplusweapons$suppressBackstabSweep) {
            attacker.m_36346_();
        }
    }

    @Inject(method = "attack", at = @At("RETURN"))
    private void vanillaplusweapons$clearBackstabSweepState(Entity target, CallbackInfo ci) {
        vanillaplusweapons$suppressBackstabSweep = false;
        // Zeroing the window means one attack gets the Crouching Death bonus per window.
        if (vanillaplusweapons$consumeCrouchingDeathAttack) {
            vanillaplusweapons$crouchingDeathTicks = 0;
        }
        vanillaplusweapons$consumeCrouchingDeathAttack = false;
    }

    private static float applyBackstabBonuses(
        Player attacker,
        ItemStack daggerStack,
        LivingEntity target,
        float baseDamage,
        boolean crouchingDeathActive
    ) {
        // Example with base 8, Puncturing II, no Truestab and Crouching Death active: 8 × 1.5 =
        // 12, plus 2 × 0.75 gives 13.5, times 1.2 gives 16.2. The Crouching Death multiplier comes
        // after armor compensation, so it also scales the compensated amount.
        float damage = baseDamage * BACKSTAB_DAMAGE_MULTIPLIER;
        int puncturingLevel = EnchantmentHelper.m_44843_(ModEnchantments.PUNCTURING.get(), daggerStack);
        if (puncturingLevel > 0) {
            damage += puncturingLevel * PUNCTURING_DAMAGE_PER_LEVEL;
        }

        int truestabLevel = EnchantmentHelper.m_44843_(ModEnchantments.TRUESTAB.get(), daggerStack);
        if (truestabLevel > 0) {
            damage = applyArmorIgnore(damage, target, TRUESTAB_ARMOR_IGNORE_FRACTION);
        }

        if (crouchingDeathActive) {
            damage *= CROUCHING_DEATH_BACKSTAB_MULTIPLIER;
        }

        return damage;
    }

    // Searches for the raw damage that, against full armor, ends up as much as rawDamage would against reduced armor
    private static float applyArmorIgnore(float rawDamage, LivingEntity target, float armorIgnoreFraction) {
        float armor = (float) target.m_21133_(Attributes.f_22284_);
        float toughness = (float) target.m_21133_(Attributes.f_22285_);
        // No armor, or a non-positive fraction, returns the damage unchanged.
        if (armor <= 0.0f || armorIgnoreFraction <= 0.0f) {
            return rawDamage;
        }

        float desiredFinalDamage = CombatRules.m_19272_(rawDamage, armor * (1.0f - armorIgnoreFraction), toughness);
        float currentFinalDamage = CombatRules.m_19272_(rawDamage, armor, toughness);
        // If lowering armor would not raise the final damage, there is nothing to compensate.
        if (desiredFinalDamage <= currentFinalDamage) {
            return rawDamage;
        }

        // Lower starts at rawDamage, whose final damage is currentFinalDamage and thus below the
        // target; upper doubles until its final damage reaches the target, stopping after 16
        // doublings at most (rawDamage × 65536).
        float lower = rawDamage;
        float upper = rawDamage;
        int growCount = 0;
        while (growCount < 16 && CombatRules.m_19272_(upper, armor, toughness) < desiredFinalDamage) {
            upper *= 2.0f;
            growCount++;
        }

        // 24 halvings narrow the interval, and returning upper keeps the side whose final damage
        // was not below the target, provided the growth loop reached it.
        for (int step = 0; step < 24; step++) {
            float mid = (lower + upper) * 0.5f;
            float midFinalDamage = CombatRules.m_19272_(mid, armor, toughness);
            if (midFinalDamage < desiredFinalDamage) {
                lower = mid;
            } else {
                upper = mid;
            }
        }
        return upper;
    }

    private static boolean isBackstab(Player attacker, LivingEntity target) {
        Vec3 toAttacker = attacker.m_20182_().m_82546_(target.m_20182_());
        // Y is zeroed in both vectors, so height differences play no part in the result.
        Vec3 horizontalToAttacker = new Vec3(toAttacker.f_82479_, 0.0D, toAttacker.f_82481_);
        // Vectors whose m_82556_ falls below 1e-6 return false before normalizing, which avoids
        // dividing by a near-zero length.
        if (horizontalToAttacker.m_82556_() < 1.0E-6) {
            return false;
        }

        Vec3 look = target.m_20252_(1.0f);
        Vec3 horizontalLook = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        if (horizontalLook.m_82556_() < 1.0E-6) {
            return false;
        }

        double dot = horizontalLook.m_82541_().m_82526_(horizontalToAttacker.m_82541_());
        return dot <= BACKSTAB_DOT_THRESHOLD;
    }
}
