// Stand-in for Minecraft's ClientLevel: particles are made through the registered providers and kept.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    // Stand-in only: the particles added, with where they were added.
    public final List<AddedParticle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        // This never culls, unlike the game's distance and particle-setting checks.
        Particle particle = Minecraft.m_91087_().f_91061_.m_107370_(options, x, y, z, dx, dy, dz);
        particles.add(new AddedParticle(options, new Vec3(x, y, z), particle));
    }

    public record AddedParticle(ParticleOptions options, Vec3 position, Particle particle) {
    }
}
