package com.minefen.mod;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum MineFenTier implements Tier {
    /**
     * This is the only value. MineFenMod passes it to the item, so these fixed numbers apply
     * to every stick alike.
     */
    INSTANCE;

    @Override
    public int m_6609_() {
        return 5000;
    }

    @Override
    public float m_6624_() {
        return 10.0f;
    }

    @Override
    public float m_6631_() {
        return 6.0f;
    }

    @Override
    public int m_6604_() {
        return 4;
    }

    @Override
    public int m_6601_() {
        return 25;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(Items.f_42398_);
    }
}
