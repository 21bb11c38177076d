// Stand-in for Minecraft's LivingEntity: health, armor, hurt-invulnerability, knockback, hands, item use, attributes, effects.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public InteractionHand f_20912_;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private float health;
    private float absorption;
    private float lastHurt;

    protected LivingEntity(Level level, float width, float height, float eyeHeight) {
        super(level, width, height, eyeHeight);
        this.health = m_21233_();
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            useItemRemaining = stack.m_41720_().m_8105_(stack);
        }
    }

    public void m_21253_() {
        if (m_6117_()) {
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        }
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        // Only the hand is kept; no swing animation starts, unlike the game.
        f_20912_ = hand;
    }

    public void m_6674_(InteractionHand hand) {
        m_21011_(hand, false);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double m_21133_(Attribute attribute) {
        return m_21051_(attribute).value(m_21205_().m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(attribute));
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            m_21153_(health + amount);
        }
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float absorption) {
        this.absorption = Math.max(0.0F, absorption);
    }

    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        // Always stores and returns true, replacing any same effect; the game may refuse it or
        // merge it with an existing one.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Override
    public boolean m_6084_() {
        return health > 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The source is never read; the game's shield, fire-resistance and immunity checks are
        // absent.
        if (m_20147_() || !m_6084_()) {
            return false;
        }
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(amount - lastHurt);
        } else {
            f_19802_ = 20;
            actuallyHurt(amount);
        }
        lastHurt = amount;
        return true;
    }

    private void actuallyHurt(float amount) {
        // Only armor and toughness lower damage here; the game also applies Resistance and
        // protection enchantments.
        float damage = CombatRules.m_19272_(amount, (float) m_21133_(Attributes.f_22284_), (float) m_21133_(Attributes.f_22285_));
        float afterAbsorption = Math.max(damage - absorption, 0.0F);
        m_7911_(absorption - (damage - afterAbsorption));
        m_21153_(health - afterAbsorption);
    }

    // Stand-in entities stand on the ground.
    public void m_147240_(double strength, double x, double z) {
        Vec3 old = m_20184_();
        // Knockback resistance is not applied and a strength of zero or below is not skipped,
        // unlike the game.
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(old.f_82479_ / 2.0D - push.f_82479_, Math.min(0.4D, old.f_82480_ / 2.0D + strength), old.f_82481_ / 2.0D - push.f_82481_);
        f_19864_ = true;
    }

    public boolean m_142582_(Entity other) {
        ClipContext ray = new ClipContext(m_146892_(), other.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
        return m_9236_().m_45547_(ray).m_6662_() == HitResult.Type.MISS;
    }

    public void m_21166_(EquipmentSlot slot) {
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6117_()) {
            // Reaching zero remaining ticks never finishes the use here, unlike the game.
            useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining--);
        }
    }
}
