/*
 * Defines three packet channels under the vanillaplusweapons namespace. The client sends an empty
 * dash request, which the server turns into VanillaSwordDashHandler.tryDash for the sending
 * player. The server sends an empty heart-wave packet and a thrust packet that carries a position
 * and yaw, and LongSwordClient turns these into a HUD blink and a particle. Server and client
 * receivers are registered by separate methods, one per side. Every handler runs its work through
 * context.queue rather than directly in the receiver callback.
 */
package com.yourname.longsword;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class LongSwordNetworking {

    private static final ResourceLocation LIFESTEAL_HEART_WAVE = new ResourceLocation("vanillaplusweapons", "lifesteal_heart_wave");
    private static final ResourceLocation BACKSTAB_THRUST = new ResourceLocation("vanillaplusweapons", "backstab_thrust");
    private static final ResourceLocation VANILLA_SWORD_DASH = new ResourceLocation("vanillaplusweapons", "vanilla_sword_dash");

    private LongSwordNetworking() {
    }

    public static void registerServerReceivers() {
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                VANILLA_SWORD_DASH,
                (buf, context) -> context.queue(() -> VanillaSwordDashHandler.tryDash(context.getPlayer()))
        );
    }

    public static void registerClientReceivers() {
        NetworkManager.registerReceiver(
                NetworkManager.Side.S2C,
                LIFESTEAL_HEART_WAVE,
                (buf, context) -> context.queue(() -> LongSwordClient.handleLifestealHeartWave(Minecraft.m_91087_()))
        );
        // The buffer is read here, before queueing, so the queued task captures only plain values.
        // The read order must match sendBackstabThrust: three doubles x, y, z, then a float yaw.
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, BACKSTAB_THRUST, (buf, context) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            float yaw = buf.readFloat();
            context.queue(() -> LongSwordClient.handleBackstabThrust(Minecraft.m_91087_(), x, y, z, yaw));
        });
    }

    /**
     * The payload is empty because the channel id alone carries the message.
     */
    public static void sendLifestealHeartWave(ServerPlayer player) {
        NetworkManager.sendToPlayer(player, LIFESTEAL_HEART_WAVE, new FriendlyByteBuf(Unpooled.buffer()));
    }

    public static void sendBackstabThrust(ServerPlayer player, double x, double y, double z, float yaw) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(yaw);
        NetworkManager.sendToPlayer(player, BACKSTAB_THRUST, buf);
    }

    public static void sendVanillaSwordDash() {
        NetworkManager.sendToServer(VANILLA_SWORD_DASH, new FriendlyByteBuf(Unpooled.buffer()));
    }
}
