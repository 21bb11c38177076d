/*
 * A sword variant whose main-hand attributes use a given total attack damage rather than one added
 * to the tier's damage. The constructor builds a fixed attribute map with a damage value of
 * attackDamage − 1 and the given speed. The damage getter and the main-hand attribute query return
 * these values. Other slots use the parent behaviour.
 */
package com.yourname.longsword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class DaggerItem extends SwordItem {
    private final float attackDamageModifier;
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;

    public DaggerItem(Tier toolMaterial, double attackDamage, float attackSpeed, Item.Properties settings) {
        // 0 is passed to the parent because this class builds its own damage modifier and ignores
        // the one the parent computes.
        super(toolMaterial, 0, attackSpeed, settings);
        // One is subtracted to offset the player's base attack damage of 1. For example,
        // attackDamage 4.0 gives a modifier of 3.0, for a total of 4.
        this.attackDamageModifier = (float) (attackDamage - 1.0D);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(
            Attributes.f_22281_,
            new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamageModifier, AttributeModifier.Operation.ADDITION)
        );
        builder.put(
            Attributes.f_22283_,
            new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION)
        );
        this.attributeModifiers = builder.build();
    }

    @Override
    public float m_43299_() {
        return this.attackDamageModifier;
    }

    @SuppressWarnings({"removal", "deprecation"})
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // The custom map applies only to the main hand; every other slot gets the parent's result.
        return slot == EquipmentSlot.MAINHAND ? this.attributeModifiers : super.m_7167_(slot);
    }
}
