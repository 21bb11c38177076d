// Stand-in for Forge's IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        // Returns null, not Forge's default shared item renderer.
        return null;
    }

    static IClientItemExtensions of(Item item) {
        IClientItemExtensions[] extensions = {DEFAULT};
        item.initializeClient(handed -> extensions[0] = handed);
        return extensions[0];
    }
}
