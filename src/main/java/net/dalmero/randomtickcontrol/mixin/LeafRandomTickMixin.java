/*
 * Lets LEAF_DEFAULT decide whether leaf blocks take random ticks, answering isRandomlyTicking at
 * its start before LeavesBlock's own check.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LeavesBlock.class)
public class LeafRandomTickMixin {
    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Before the config loads nothing is set, so the original method runs.
        if (Config.LOADED) {
            // ALWAYS or NEVER cancels the original with that value; any other default falls
            // through.
            if (Config.LEAF_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                cir.setReturnValue(true);
            } else if (Config.LEAF_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                cir.setReturnValue(false);
            }
        }
    }
}
