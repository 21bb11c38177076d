// Stand-in for Minecraft's Player: attack strength, item cooldowns, food and abilities.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private int attackStrengthTicker;

    protected Player(Level level) {
        super(level, 0.6F, 1.8F, 1.62F);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public float m_36403_(float partialTick) {
        float delay = (float) (20.0D / m_21133_(Attributes.f_22283_));
        return Math.max(0.0F, Math.min(1.0F, (attackStrengthTicker + partialTick) / delay));
    }

    public void m_36334_() {
        attackStrengthTicker = 0;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_36346_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        attackStrengthTicker++;
        cooldowns.m_41518_();
        // Only the main-hand item gets its inventory tick, as slot 0 and selected; the game ticks
        // every slot.
        ItemStack mainHand = m_21205_();
        mainHand.m_41720_().m_6883_(mainHand, m_9236_(), this, 0, true);
    }
}
