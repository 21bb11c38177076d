// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11668_ = sound("block.anvil.land");
    public static final SoundEvent f_11939_ = sound("entity.fishing_bobber.retrieve");
    public static final SoundEvent f_12314_ = sound("entity.player.attack.knockback");
    public static final SoundEvent f_12317_ = sound("entity.player.attack.sweep");
    public static final SoundEvent f_12390_ = sound("block.slime_block.fall");
    public static final SoundEvent f_12404_ = sound("particle.soul_escape");

    private SoundEvents() {
    }

    private static SoundEvent sound(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
