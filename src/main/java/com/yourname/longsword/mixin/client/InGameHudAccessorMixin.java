/*
 * Mixin accessor that lets code read the client Gui's private ticks counter and overwrite its
 * heartJumpEndTick field.
 */
package com.yourname.longsword.mixin.client;

import net.minecraft.client.gui.Gui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Gui.class)
public interface InGameHudAccessorMixin {
    @Accessor("ticks")
    int vanillaplusweapons$getTicks();

    @Accessor("heartJumpEndTick")
    void vanillaplusweapons$setHeartJumpEndTick(long value);
}
