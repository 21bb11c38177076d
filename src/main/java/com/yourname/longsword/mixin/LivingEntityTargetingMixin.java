/*
 * Scales the attack-distance factor that a player presents to a Mob by
 * CROUCHING_DEATH_DETECTION_MULTIPLIER while DaggerSneakHandler reports the player as sneaking
 * with Crouching Death.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.DaggerSneakHandler;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityTargetingMixin {
    @Inject(method = "getAttackDistanceScalingFactor", at = @At("RETURN"), cancellable = true)
    private void vanillaplusweapons$reduceMobDetection(Entity entity, CallbackInfoReturnable<Double> cir) {
        // The hook runs for every LivingEntity, so anything that is not a Player, or a non-Mob
        // observer, keeps the vanilla value.
        if (!((Object) this instanceof Player player)) {
            return;
        }

        if (!(entity instanceof Mob)) {
            return;
        }

        if (DaggerSneakHandler.isSneakingWithCrouchingDeath(player)) {
            cir.setReturnValue(cir.getReturnValueD() * DaggerSneakHandler.CROUCHING_DEATH_DETECTION_MULTIPLIER);
        }
    }
}
