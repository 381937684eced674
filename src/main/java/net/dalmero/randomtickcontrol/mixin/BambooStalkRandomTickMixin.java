/*
 * Applies the grow-plant mode to bamboo stalks by injecting at the head of
 * BambooStalkBlock.isRandomlyTicking.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.BambooStalkBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BambooStalkBlock.class)
public class BambooStalkRandomTickMixin {

    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (Config.LOADED) {
            // setReturnValue cancels the original method and returns the forced answer. For
            // VANILLA, or before the config loads, neither branch fires and the original body runs
            // unchanged.
            if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) cir.setReturnValue(true);
            else if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) cir.setReturnValue(false);
        }
    }
}
