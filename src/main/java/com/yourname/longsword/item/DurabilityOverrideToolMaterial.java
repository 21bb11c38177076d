/*
 * A Tier that wraps another Tier and replaces only its durability. Every other property is read
 * from the wrapped tier on each call, so values are not copied.
 */
package com.yourname.longsword.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public final class DurabilityOverrideToolMaterial implements Tier {
    private final Tier delegate;
    private final int durability;

    public DurabilityOverrideToolMaterial(Tier delegate, int durability) {
        this.delegate = delegate;
        this.durability = durability;
    }

    /**
     * This is the only value that does not come from the delegate: the durability given to the
     * constructor.
     */
    @Override
    public int m_6609_() {
        return this.durability;
    }

    @Override
    public float m_6624_() {
        return this.delegate.m_6624_();
    }

    @Override
    public float m_6631_() {
        return this.delegate.m_6631_();
    }

    @Override
    public int m_6604_() {
        return this.delegate.m_6604_();
    }

    @Override
    public int m_6601_() {
        return this.delegate.m_6601_();
    }

    @Override
    public Ingredient m_6282_() {
        return this.delegate.m_6282_();
    }
}
