// Stand-in for Minecraft's DustParticleOptions: a colored dust particle.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false) {
    };

    /**
     * Drops the color and scale, which Minecraft's options keep.
     */
    public DustParticleOptions(Vector3f color, float scale) {
    }

    @Override
    public ParticleType<DustParticleOptions> m_6012_() {
        return DUST;
    }
}
