// Stand-in for the loader's config editor: shows, as text, each config that the mod registered, with
// each key and its current value.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final StringBuilder text = new StringBuilder();

    public ConfigurationScreen(ModContainer container, Screen parent) {
        for (ModConfig config : container.getConfigs()) {
            text.append(config.fileName()).append('\n');
            for (ModConfigSpec.ConfigValue<?> value : config.spec().getValues()) {
                text.append("  ").append(value.getPath()).append(" = ").append(value.get()).append('\n');
            }
        }
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
