// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

/**
 * Every method here is empty and keeps no matrices, unlike Minecraft's PoseStack, which holds a
 * stack of them.
 */
public class PoseStack {
    public void m_85836_() {
    }

    public void m_85849_() {
    }

    public void m_252880_(float x, float y, float z) {
    }
}
