// Stand-in for Minecraft's TextureSheetParticle: its texture coordinates come from the sprite for its age.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        // The velocity arguments are dropped here, whereas Minecraft's particle starts out moving
        // with them.
        super(level, x, y, z);
    }

    public void m_108339_(SpriteSet sprites) {
        if (m_107276_()) {
            f_108321_ = sprites.m_5819_(f_107224_, f_107225_);
        }
    }

    @Override
    protected float m_5970_() {
        return f_108321_.m_118409_();
    }

    @Override
    protected float m_5952_() {
        return f_108321_.m_118410_();
    }

    @Override
    protected float m_5951_() {
        return f_108321_.m_118411_();
    }

    @Override
    protected float m_5950_() {
        return f_108321_.m_118412_();
    }
}
