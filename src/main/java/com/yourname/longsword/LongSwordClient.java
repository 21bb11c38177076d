/*
 * Client-side handlers for the dash and for two server effects. Each tick, a new press of the
 * attack key sends a dash request to the server only when all of these hold: no screen is open,
 * the player is sprinting, WeaponTypeHelper.isDashSword accepts the item from m_21205_, and the
 * crosshair is on nothing. The other two methods show the heart blink and the thrust particle that
 * server packets ask for.
 */
package com.yourname.longsword;

import com.yourname.longsword.mixin.client.InGameHudAccessorMixin;
import com.yourname.longsword.particle.ModParticleTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public final class LongSwordClient {

    /** The game's heart blink after healing. */
    private static final int HEART_BLINK_TICKS = 10;

    /**
     * This is the key state from the previous tick, so holding the key sends at most one request
     * per press.
     */
    private static boolean wasAttackKeyDown;

    private LongSwordClient() {
    }

    public static void handleClientTick(Minecraft client) {
        LocalPlayer player = client.f_91074_;
        if (player == null) {
            return;
        }

        boolean attackKeyDown = client.f_91066_.f_92096_.m_90857_();
        boolean attackKeyPressed = attackKeyDown && !wasAttackKeyDown;
        wasAttackKeyDown = attackKeyDown;
        // wasAttackKeyDown is updated before this check. A press made while a screen is open is
        // therefore used up, not sent once the screen closes.
        if (!attackKeyPressed || client.f_91080_ != null) {
            return;
        }

        if (!player.m_20142_() || !WeaponTypeHelper.isDashSword(player.m_21205_())) {
            return;
        }

        // A hit on a block or entity stops the request; a dash is sent only when the crosshair
        // finds nothing or the hit result is null.
        if (client.f_91077_ != null && client.f_91077_.m_6662_() != HitResult.Type.MISS) {
            return;
        }

        LongSwordNetworking.sendVanillaSwordDash();
    }

    public static void handleLifestealHeartWave(Minecraft client) {
        InGameHudAccessorMixin hud = (InGameHudAccessorMixin) client.f_91065_;
        hud.vanillaplusweapons$setHeartJumpEndTick(hud.vanillaplusweapons$getTicks() + HEART_BLINK_TICKS);
    }

    public static void handleBackstabThrust(Minecraft client, double x, double y, double z, float yaw) {
        client.f_91073_.m_7106_(ModParticleTypes.BACKSTAB_THRUST.get(), x, y, z, yaw, 0.0D, 0.0D);
    }
}
