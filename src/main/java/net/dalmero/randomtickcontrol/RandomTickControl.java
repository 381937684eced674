/*
 * Mod entry point that registers the common config spec. It marks Config.LOADED once that config
 * loads, which switches the tick mixins from pass-through to config-driven answers.
 */
package net.dalmero.randomtickcontrol;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

@Mod(RandomTickControl.MOD_ID)
public class RandomTickControl {
    public static final String MOD_ID = "randomtickcontrol";

    public RandomTickControl(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(this::onConfigReload);
    }

    /**
     * Load events can also come for other config types, so only the COMMON one sets the flag.
     */
    private void onConfigReload(final ModConfigEvent.Loading event) {
        if (event.getConfig().getType() != ModConfig.Type.COMMON) {
            return;
        }

        Config.LOADED = true;
    }
}
