// Stand-in for Minecraft's Entity: position, box, look, motion and the flags the mod reads.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    public float f_19789_;
    public int f_19797_;
    public boolean f_19864_;
    public int f_19802_;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private final Level level;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean sprinting;
    private boolean shiftKeyDown;

    protected Entity(Level level, float width, float height, float eyeHeight) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * Always true here, whereas Minecraft's entity gives false once it is removed.
     */
    public boolean m_6084_() {
        return true;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Always false here, whereas Minecraft's entity returns a stored flag.
     */
    public boolean m_20147_() {
        return false;
    }

    /**
     * Always false here, whereas Minecraft's entity compares teams.
     */
    public boolean m_7307_(Entity other) {
        return false;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double heightScale) {
        return y + height * heightScale;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_146908_() {
        return yRot;
    }

    /**
     * Ignores partialTick, whereas Minecraft's blends the previous and current rotation.
     */
    public Vec3 m_20252_(float partialTick) {
        float pitch = xRot * ((float) Math.PI / 180.0F);
        float yaw = -yRot * ((float) Math.PI / 180.0F);
        float pitchCos = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * pitchCos, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * pitchCos);
    }

    public float m_20192_() {
        return eyeHeight;
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + eyeHeight, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public void m_5997_(double x, double y, double z) {
        this.deltaMovement = deltaMovement.m_82520_(x, y, z);
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2.0D, y, z - width / 2.0D, x + width / 2.0D, y + height, z + width / 2.0D);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        return m_20182_().m_82546_(new Vec3(x, y, z)).m_82556_();
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Returns a new set on each call, whereas Minecraft's entity returns its level's shared one.
     */
    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public void m_8119_() {
        f_19797_++;
        if (f_19802_ > 0) {
            f_19802_--;
        }
    }
}
