/*
 * Puts weathering copper trapdoors under the copper mode through a cancellable head injection into
 * WeatheringCopperTrapDoorBlock.isRandomlyTicking.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.WeatheringCopperTrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WeatheringCopperTrapDoorBlock.class)
public class CopperTrapdoorRandomTickMixin {

    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (Config.LOADED) {
            // ALWAYS or NEVER ends the call early with true or false. VANILLA, or no loaded
            // config, lets the trapdoor's own method run.
            if (Config.COPPER_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) cir.setReturnValue(true);
            else if (Config.COPPER_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) cir.setReturnValue(false);
        }
    }
}
