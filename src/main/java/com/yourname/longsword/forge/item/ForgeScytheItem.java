/*
 * A ScytheItem that differs only in client rendering: its constructor passes every argument
 * straight to ScytheItem. initializeClient hands Forge an IClientItemExtensions whose
 * getCustomRenderer returns ForgeSplitTextureItemRenderer.getInstance(), so that renderer draws
 * the item.
 */
package com.yourname.longsword.forge.item;

import com.yourname.longsword.forge.client.render.ForgeSplitTextureItemRenderer;
import com.yourname.longsword.item.ScytheItem;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ForgeScytheItem extends ScytheItem {
    public ForgeScytheItem(Tier toolMaterial, double attackDamage, float attackSpeed, Item.Properties settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return ForgeSplitTextureItemRenderer.getInstance();
            }
        });
    }
}
