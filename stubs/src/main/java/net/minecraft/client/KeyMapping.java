// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;

    public boolean m_90857_() {
        return isDown;
    }

    public void m_7249_(boolean isDown) {
        this.isDown = isDown;
    }
}
