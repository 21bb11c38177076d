// Stand-in for Minecraft's Attributes, with the player's base values as defaults.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D);
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0D);
    /**
     * Movement speed and attack damage take the player's base values here, while the game's
     * attribute defaults are 0.7 and 2.0.
     */
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.1D);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 1.0D);
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0D);
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D);
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0.0D);

    private Attributes() {
    }
}
