// Stand-in for Mojang's VertexConsumer: the chained calls return it; endVertex is the one a buffer must do.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    default VertexConsumer m_5483_(double x, double y, double z) {
        return this;
    }

    default VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    default VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        return this;
    }

    default VertexConsumer m_85969_(int light) {
        return this;
    }

    void m_5752_();
}
