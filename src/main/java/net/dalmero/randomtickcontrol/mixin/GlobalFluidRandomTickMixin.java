/*
 * Overrides whether a fluid gets a random tick during ServerLevel.tickChunk by replacing the
 * result of that one isRandomlyTicking call. Config lists take precedence over the fluid default,
 * which takes precedence over the fluid's own answer.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.material.FluidState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerLevel.class)
public abstract class GlobalFluidRandomTickMixin {
    @Redirect(method = "tickChunk", at = @At( value = "INVOKE", target = "Lnet/minecraft/world/level/material/FluidState;isRandomlyTicking()Z"))
    private boolean newFluidRandomTick(FluidState state) {
        if (Config.LOADED) {
            ResourceLocation resource_location = BuiltInRegistries.FLUID.getKey(state.getType());
            String id = resource_location.toString();
            String path = resource_location.getPath();
            // ALWAYS_TICK is checked first, so a fluid in both lists ticks. An entry matches the
            // full id, as minecraft:water, or the path alone, as water.
            if (Config.ALWAYS_TICK.get().contains(id) || Config.ALWAYS_TICK.get().contains(path)) {
                return true;
            } else if (Config.NEVER_TICK.get().contains(id) || Config.NEVER_TICK.get().contains(path)) {
                return false;
            }
            if (Config.FLUID_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                return true;
            } else if (Config.FLUID_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                return false;
            }
        }
        // Reached before the config loads, or when the default is neither ALWAYS nor NEVER.
        return state.isRandomlyTicking();
    }
}
