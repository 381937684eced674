/*
 * Replaces isRandomlyTicking for stem blocks so CROP_DEFAULT can force random ticks on or off;
 * otherwise the inherited result stands.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(StemBlock.class)
public class StemRandomTickMixin extends Block {
    /**
     * Needed for the class to compile as a Block subclass.
     */
    public StemRandomTickMixin(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(@NotNull BlockState state) {
        if (Config.LOADED) {
            if (Config.CROP_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                return true;
            } else if (Config.CROP_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                return false;
            }
        }
        // Reached before the config loads or for a default other than ALWAYS and NEVER.
        return super.isRandomlyTicking(state);
    }
}
