// Stand-in for the game's screen: the parent that a config screen is opened from.
package net.minecraft.client.gui.screens;

public class Screen {
}
