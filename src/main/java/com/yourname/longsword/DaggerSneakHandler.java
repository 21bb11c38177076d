/*
 * Lets players who are sneaking with a Crouching Death dagger in the main hand shake off mobs that
 * are chasing them from too far away. hasCrouchingDeath checks the stack, and
 * isSneakingWithCrouchingDeath adds the sneak check. On each call, tickServer runs every listed
 * player through both checks and then searches the mobs near each one that passes. No state is
 * kept between calls, so every call decides again from the current positions and targets.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.DaggerItem;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class DaggerSneakHandler {

    /** The detection multiplier LivingEntityTargetingMixin applies, here applied to mobs already chasing. */
    public static final double CROUCHING_DEATH_DETECTION_MULTIPLIER = 0.55D;
    /**
     * A mob outside a box grown 48 blocks from the player on each side is never examined, so it
     * keeps its target whatever its distance ratio is.
     */
    private static final double TARGET_SEARCH_RADIUS = 48.0D;

    private DaggerSneakHandler() {
    }

    /**
     * True only when the item is a DaggerItem and the enchantment level is above zero; the same
     * enchantment on any other item does not count.
     */
    public static boolean hasCrouchingDeath(ItemStack stack) {
        return stack.m_41720_() instanceof DaggerItem
                && EnchantmentHelper.m_44843_(ModEnchantments.CROUCHING_DEATH.get(), stack) > 0;
    }

    public static boolean isSneakingWithCrouchingDeath(Player player) {
        return player.m_6144_() && hasCrouchingDeath(player.m_21205_());
    }

    public static void tickServer(MinecraftServer server) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (!isSneakingWithCrouchingDeath(player)) {
                continue;
            }

            // The filter keeps a mob only if its current target is this player and its distance is
            // strictly greater than its own f_22277_ value times 0.55. A mob at exactly the
            // reduced range keeps chasing.
            for (Mob mob : player.m_9236_().m_6443_(
                    Mob.class,
                    player.m_20191_().m_82400_(TARGET_SEARCH_RADIUS),
                    entity -> entity.m_5448_() == player
                            && entity.m_20270_(player) > entity.m_21133_(Attributes.f_22277_) * CROUCHING_DEATH_DETECTION_MULTIPLIER)) {
                // Passing null clears what m_5448_ reports. DaggerTest shows the cut after one
                // tick: a chaser at z 18 loses the player, while one at z 17 keeps it.
                mob.m_6710_(null);
            }
        }
    }
}
