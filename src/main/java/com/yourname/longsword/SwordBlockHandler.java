/*
 * Turns sprinting off through m_6858_(false) while m_6117_ is true and the item from m_21211_ is a
 * SwordItem with the BLOCK use animation; in every other case, sprinting is left untouched.
 */
package com.yourname.longsword;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;

public final class SwordBlockHandler {

    private SwordBlockHandler() {
    }

    public static void updateBlockMovement(Player player) {
        if (!player.m_6117_()) {
            return;
        }

        ItemStack useItem = player.m_21211_();
        if (!(useItem.m_41720_() instanceof SwordItem) || useItem.m_41780_() != UseAnim.BLOCK) {
            return;
        }

        player.m_6858_(false);
    }
}
