// Stand-in for Minecraft's Gui (the in-game HUD).
package net.minecraft.client.gui;

public class Gui {
    private int f_92989_;
    private long f_92976_;
}
