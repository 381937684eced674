/*
 * Client-only entry point that gives the mod a config button, using NeoForge's generic
 * ConfigurationScreen built from the registered config spec.
 */
package net.dalmero.randomtickcontrol;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = RandomTickControl.MOD_ID, dist = Dist.CLIENT)
public class RandomTickControlClient {
    public RandomTickControlClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
