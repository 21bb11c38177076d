// Stand-in for Minecraft's Level: its entities, its game time, a set of solid blocks, and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements EntityGetter {
    private static final double CLIP_STEP = 0.05D;

    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    // Stand-in only: the solid blocks, and the sounds played in order.
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public long m_46467_() {
        return gameTime;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 ray = context.to.m_82546_(context.from);
        // Tests sample points every 0.05 blocks, so a ray that only clips a block's corner between
        // two samples can pass through it, while the game walks every block the ray crosses and
        // tests its collision shape.
        int steps = (int) Math.ceil(ray.m_82553_() / CLIP_STEP);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = context.from.m_82549_(ray.m_82490_(steps == 0 ? 0.0D : (double) i / steps));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (solidBlocks.contains(pos)) {
                return new BlockHitResult(pos, false);
            }
        }
        return new BlockHitResult(BlockPos.m_274561_(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_), true);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
