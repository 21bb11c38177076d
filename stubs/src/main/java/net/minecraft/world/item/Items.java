// Stand-in for Minecraft's Items: air, the vanilla swords and the book.
package net.minecraft.world.item;

public final class Items {
    /**
     * A plain Item in this stub, where the game builds air as an AirItem.
     */
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42420_ = new SwordItem(Tiers.WOOD, 3, -2.4F, new Item.Properties());
    public static final Item f_42425_ = new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties());
    public static final Item f_42383_ = new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties());
    public static final Item f_42430_ = new SwordItem(Tiers.GOLD, 3, -2.4F, new Item.Properties());
    public static final Item f_42388_ = new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties());
    public static final Item f_42393_ = new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties().m_41486_());
    public static final Item f_42517_ = new Item(new Item.Properties());

    private Items() {
    }
}
