/*
 * Returns true only when the stack's item is a ScytheItem and the player's m_36335_ tracker
 * reports that item through m_41519_, so any other item never blocks a left click.
 */
package com.yourname.longsword;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ScytheCooldownBlocker {

    private ScytheCooldownBlocker() {
    }

    public static boolean shouldBlockLeftClick(ItemStack stack, Player player) {
        return stack.m_41720_() instanceof ScytheItem && player.m_36335_().m_41519_(stack.m_41720_());
    }
}
