/*
 * Applies the grow-plant mode to chorus flowers through a cancellable injection at the head of
 * ChorusFlowerBlock.isRandomlyTicking.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChorusFlowerBlock.class)
public class ChorusFlowerRandomTickMixin {

    @Inject(method = "isRandomlyTicking", at = @At("HEAD"), cancellable = true)
    public void newIsRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (Config.LOADED) {
            // Setting a return value ends the call early with the forced result. With VANILLA, or
            // no config loaded yet, the original method decides.
            if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) cir.setReturnValue(true);
            else if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) cir.setReturnValue(false);
        }
    }
}
