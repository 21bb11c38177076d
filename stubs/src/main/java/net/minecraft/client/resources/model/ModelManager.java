// Stand-in for Minecraft's ModelManager: a model is named by its id.
package net.minecraft.client.resources.model;

public class ModelManager {
    /**
     * Any id gives a model, never the missing one.
     */
    public BakedModel m_119422_(ModelResourceLocation id) {
        return new NamedModel(id);
    }

    public record NamedModel(ModelResourceLocation id) implements BakedModel {
    }
}
