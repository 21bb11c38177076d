// Stand-in for Forge's AttackEntityEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(Player player, Entity target) {
        // Target dropped here; Forge exposes getTarget.
        super(player);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
