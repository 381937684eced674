/*
 * Lets CROP_DEFAULT decide whether nether wart takes random ticks by answering isRandomlyTicking
 * at its start, the same setting that drives the other crop-type mixins.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NetherWartBlock.class)
public class NetherWartRandomTickMixin {
    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (Config.LOADED) {
            // ALWAYS or NEVER cancels the original with that value; any other default, or an
            // unloaded config, lets NetherWartBlock answer.
            if (Config.CROP_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                cir.setReturnValue(true);
            } else if (Config.CROP_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                cir.setReturnValue(false);
            }
        }
    }
}
