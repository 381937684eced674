/*
 * Lets CROP_DEFAULT decide whether pitcher crop blocks take random ticks, answering
 * isRandomlyTicking before PitcherCropBlock's own code runs.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.PitcherCropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PitcherCropBlock.class)
public class PitcherPlantRandomTickMixin {
    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Until the config loads the callback is left untouched and the original method answers.
        if (Config.LOADED) {
            // ALWAYS or NEVER cancels the original with that value; other defaults fall through.
            if (Config.CROP_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                cir.setReturnValue(true);
            } else if (Config.CROP_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                cir.setReturnValue(false);
            }
        }
    }
}
