/*
 * Lets FLUID_DEFAULT decide whether lava reports itself as randomly ticking, cutting in before
 * LavaFluid.isRandomlyTicking's own body. Unlike the tickChunk redirect, this ignores the
 * per-fluid lists, so it affects every caller of this method.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.LavaFluid;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LavaFluid.class)
public abstract class LavaRandomTickMixin {
    @Shadow abstract public Fluid getSource();

    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(CallbackInfoReturnable<Boolean> cir) {
        if (Config.LOADED) {
            // ALWAYS or NEVER cancels the original with that value; other defaults let LavaFluid
            // answer.
            if (Config.FLUID_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                cir.setReturnValue(true);
            } else if (Config.FLUID_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                cir.setReturnValue(false);
            }
        }
    }
}
