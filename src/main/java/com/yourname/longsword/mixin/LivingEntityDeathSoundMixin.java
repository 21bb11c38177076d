/*
 * Adds a one-shot flag to LivingEntity through ScytheDeathSoundAccess. While the flag is set, the
 * next getDeathSound call inside damage yields SoundEvents.f_12404_ instead of the entity's own
 * sound, and reading the flag clears it.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.access.ScytheDeathSoundAccess;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LivingEntity.class)
public abstract class LivingEntityDeathSoundMixin implements ScytheDeathSoundAccess {
    @Unique private boolean vanillaplusweapons$eerieScytheDeathSound;

    @Shadow
    protected abstract SoundEvent m_5592_();

    @Override
    public void vanillaplusweapons$setEerieScytheDeathSound(boolean enabled) {
        vanillaplusweapons$eerieScytheDeathSound = enabled;
    }

    @Override
    public boolean vanillaplusweapons$consumeEerieScytheDeathSound() {
        // Reads the flag and then clears it, so one set causes one replacement and a second call
        // returns false.
        boolean enabled = vanillaplusweapons$eerieScytheDeathSound;
        vanillaplusweapons$eerieScytheDeathSound = false;
        return enabled;
    }

    @Redirect(
        method = "damage",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;getDeathSound()Lnet/minecraft/sound/SoundEvent;")
    )
    private SoundEvent vanillaplusweapons$eerieScytheDeathSound(LivingEntity entity) {
        // The flag is consumed only when this call site runs, so a flag set without a following
        // death sound stays set until that point.
        return vanillaplusweapons$consumeEerieScytheDeathSound() ? SoundEvents.f_12404_ : m_5592_();
    }
}
