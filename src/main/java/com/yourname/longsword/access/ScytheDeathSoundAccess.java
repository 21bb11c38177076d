/*
 * Declares a setter taking a boolean and a consume method returning one.
 */
package com.yourname.longsword.access;

public interface ScytheDeathSoundAccess {
    void vanillaplusweapons$setEerieScytheDeathSound(boolean enabled);

    boolean vanillaplusweapons$consumeEerieScytheDeathSound();
}
