/*
 * Lets the config's GROW_DEFAULT decide whether growing-plant head blocks take random ticks, by
 * answering isRandomlyTicking before the block's own code runs.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GrowingPlantHeadBlock.class)
public class GrowingPlantRandomTickMixin {
    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (Config.LOADED) {
            // Setting a return value cancels the original method; any other default lets it run
            // and answer as usual.
            if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                cir.setReturnValue(true);
            } else if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                cir.setReturnValue(false);
            }
        }
    }
}
