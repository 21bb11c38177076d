// Stand-in for Architectury's NetworkManager: receivers per side and id; packets to players are recorded and
// delivered when the client side asks (the host's connection), packets to the server are handed over at once.
package dev.architectury.networking;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class NetworkManager {
    private static final Map<Side, Map<ResourceLocation, NetworkReceiver>> RECEIVERS = new EnumMap<>(Side.class);
    // Stand-in only: the packets sent to players, in order, until delivered.
    public static final List<Packet> SENT = new ArrayList<>();

    private NetworkManager() {
    }

    public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver);
    }

    public static void sendToPlayer(ServerPlayer player, ResourceLocation id, FriendlyByteBuf buf) {
        SENT.add(new Packet(player, id, buf));
    }

    public static void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
        Player local = Minecraft.m_91087_().f_91074_;
        ServerPlayer player = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(local.m_20148_());
        receive(Side.C2S, id, buf, player);
    }

    // Stand-in only: hands a player's recorded packets to the client's receivers, as its connection would.
    public static void deliver(ServerPlayer player) {
        List<Packet> packets = SENT.stream().filter(packet -> packet.player() == player).toList();
        SENT.removeAll(packets);
        packets.forEach(packet -> receive(Side.S2C, packet.id(), packet.buf(), Minecraft.m_91087_().f_91074_));
    }

    private static void receive(Side side, ResourceLocation id, FriendlyByteBuf buf, Player player) {
        RECEIVERS.getOrDefault(side, Map.of()).get(id).receive(buf, new PacketContext() {
            @Override
            public Player getPlayer() {
                return player;
            }

            @Override
            public void queue(Runnable runnable) {
                runnable.run();
            }
        });
    }

    public enum Side {
        S2C,
        C2S
    }

    @FunctionalInterface
    public interface NetworkReceiver {
        void receive(FriendlyByteBuf buf, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable runnable);
    }

    public record Packet(ServerPlayer player, ResourceLocation id, FriendlyByteBuf buf) {
    }
}
