// Stand-in for Minecraft's HitResult: what a ray or the crosshair hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract HitResult.Type m_6662_();

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
