/*
 * A client particle drawn as a single quad 1.65 times taller than wide, turned to face the camera
 * with the camera's rotation and sized by the particle's quad size. It lives four ticks, gets one
 * random grey tint at creation and re-runs m_108339_ with its sprite set every tick. Factory
 * creates one at the requested position for each spawn request.
 */
package com.yourname.longsword.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class BackstabThrustParticle extends TextureSheetParticle {

    private static final int FRAME_COUNT = 4;
    private static final int MAX_AGE_TICKS = 4;
    private static final float BASE_SCALE = 0.60F;
    private static final float VERTICAL_STRETCH = 1.65F;
    private final SpriteSet spriteProvider;

    private BackstabThrustParticle(ClientLevel world, double x, double y, double z, float yawDegrees, SpriteSet spriteProvider) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.spriteProvider = spriteProvider;

        // The same random value goes to all three color channels, so the tint is a grey between
        // 0.4 and 1.0; a draw of 0.5 gives 0.7.
        float tint = 0.4F + this.f_107223_.m_188501_() * 0.6F;
        this.f_107225_ = MAX_AGE_TICKS;
        this.f_107663_ = BASE_SCALE;
        this.f_107227_ = tint;
        this.f_107228_ = tint;
        this.f_107229_ = tint;
        this.m_108339_(spriteProvider);
    }

    @Override
    public void m_5989_() {
        // The previous position is copied from the current one, so the render interpolation
        // between them covers this tick.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Age is compared before it increments: with a maximum of 4, ages 0 to 3 keep the
        // particle, and it is removed on the fifth tick call.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // Repeats the sprite selection done in the constructor, once per tick.
        this.m_108339_(spriteProvider);
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float tickDelta) {
        Vec3 cameraPos = camera.m_90583_();
        // The position is interpolated between previous and current by tickDelta and made relative
        // to the camera.
        float renderX = (float) (Mth.m_14139_(tickDelta, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float renderY = (float) (Mth.m_14139_(tickDelta, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float renderZ = (float) (Mth.m_14139_(tickDelta, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());
        float size = this.m_5902_(tickDelta);
        int light = this.m_6355_(tickDelta);

        Quaternionf rotation = new Quaternionf(camera.m_253121_());
        // Half-width 1 and half-height 1.65 before scaling; at a size of 0.6 the quad is 1.2 wide
        // and 1.98 tall.
        Vector3f[] corners = new Vector3f[] {
                new Vector3f(-1.0F, -VERTICAL_STRETCH, 0.0F),
                new Vector3f(-1.0F, VERTICAL_STRETCH, 0.0F),
                new Vector3f(1.0F, VERTICAL_STRETCH, 0.0F),
                new Vector3f(1.0F, -VERTICAL_STRETCH, 0.0F)
        };

        for (Vector3f corner : corners) {
            // Rotation first, then scaling, then translation, so the quad turns about its own
            // center and is placed at the particle's camera-relative position.
            corner.rotate(rotation);
            corner.mul(size);
            corner.add(renderX, renderY, renderZ);
        }

        float minU = this.m_5970_();
        float maxU = this.m_5952_();
        float minV = this.m_5951_();
        float maxV = this.m_5950_();

        // Corners run bottom-left, top-left, top-right, bottom-right. The left edge takes maxU and
        // the top takes minV, and every vertex shares the tint, alpha and light.
        vertexConsumer.m_5483_(corners[0].x(), corners[0].y(), corners[0].z())
                .m_7421_(maxU, maxV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
        vertexConsumer.m_5483_(corners[1].x(), corners[1].y(), corners[1].z())
                .m_7421_(maxU, minV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
        vertexConsumer.m_5483_(corners[2].x(), corners[2].y(), corners[2].z())
                .m_7421_(minU, minV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
        vertexConsumer.m_5483_(corners[3].x(), corners[3].y(), corners[3].z())
                .m_7421_(minU, maxV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    /**
     * Holds the sprite set given to its constructor and hands it to every particle it creates; the
     * Y and Z spawn velocities are not passed on.
     */
    public static final class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteProvider;

        public Factory(SpriteSet spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public Particle m_6966_(SimpleParticleType parameters, ClientLevel world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new BackstabThrustParticle(world, x, y, z, (float) velocityX, this.spriteProvider);
        }
    }
}
