// Stand-in for Minecraft's InteractionResultHolder: the stack an item use hands back.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final T object;

    /**
     * Keeps no result kind, whereas Minecraft's factories each set a different one.
     */
    private InteractionResultHolder(T object) {
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(object);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(object);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(object);
    }
}
