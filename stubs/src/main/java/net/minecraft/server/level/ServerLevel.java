// Stand-in for Minecraft's ServerLevel: advances its game time and ticks its entities, records the particles sent; players who join it join the server's list.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    // Stand-in only: the particles sent, in order.
    public final List<ParticleOptions> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            server.m_6846_().m_11314_().add(player);
        }
        return super.m_7967_(entity);
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        List.copyOf(entities).forEach(Entity::m_8119_);
    }

    /**
     * This returns 1 regardless of players; the game counts the players reached.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(particle);
        return 1;
    }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> predicate) {
        return server.m_6846_().m_11314_().stream().filter(player -> player.m_9236_() == this && predicate.test(player)).toList();
    }
}
