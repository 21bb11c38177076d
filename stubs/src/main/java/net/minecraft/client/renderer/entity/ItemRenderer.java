// Stand-in for Minecraft's ItemRenderer: records the last item it rendered.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    // Stand-in only: the last stack, display context and model rendered.
    public ItemStack lastStack;
    public ItemDisplayContext lastContext;
    public BakedModel lastModel;

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        this.lastStack = stack;
        this.lastContext = context;
        this.lastModel = model;
    }
}
