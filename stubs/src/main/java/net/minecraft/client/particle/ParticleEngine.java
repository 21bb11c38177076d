// Stand-in for Minecraft's ParticleEngine: providers per particle type, each sprite set a strip of 4 frames.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    private static final int SPRITE_FRAMES = 4;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        // Splits one texture into four strips chosen by age, where Minecraft loads sprites from
        // resources. For example, age 5 of 10 gives frame 1, with u from 0.25 to 0.5.
        SpriteSet sprites = (age, lifetime) -> {
            int frame = age * (SPRITE_FRAMES - 1) / Math.max(1, lifetime);
            return new TextureAtlasSprite((float) frame / SPRITE_FRAMES, (frame + 1.0F) / SPRITE_FRAMES, 0.0F, 1.0F);
        };
        providers.put(type, registration.m_107419_(sprites));
    }

    // Stand-in only: the providers registered, by particle type.
    public Map<ParticleType<?>, ParticleProvider<?>> providers() {
        return providers;
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        return provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, dx, dy, dz);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
