/*
 * Applies the per-block ALWAYS and NEVER lists to every block during chunk ticking. It replaces
 * the isRandomlyTicking call inside ServerLevel.tickChunk with a list lookup that runs first.
 */
package net.dalmero.randomtickcontrol.mixin;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerLevel.class)
public abstract class GlobalBlockRandomTickMixin {

    // List entries match either the full block id or just its path; the lists win over the block's own setting.
    @Redirect(method = "tickChunk", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;isRandomlyTicking()Z"))
    private boolean newBlockRandomTick(BlockState state) {
        if (Config.LOADED) {
            // The registry id is looked up on every call. For wheat this gives id
            // "minecraft:wheat" and path "wheat".
            ResourceLocation resource_location = BuiltInRegistries.BLOCK.getKey(state.getBlock());
            String id = resource_location.toString();
            String path = resource_location.getPath();

            // ALWAYS_TICK is tested first, so a block that appears in both lists ticks.
            if (Config.ALWAYS_TICK.get().contains(id) || Config.ALWAYS_TICK.get().contains(path)) return true;
            if (Config.NEVER_TICK.get().contains(id) || Config.NEVER_TICK.get().contains(path)) return false;
        }

        // When no list matches, or before the config has loaded, the state's own answer is used.
        return state.isRandomlyTicking();
    }
}
