/*
 * Replaces isRandomlyTicking for sugar cane so GROW_DEFAULT, shared with growing-plant heads, can
 * force random ticks on or off.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(SugarCaneBlock.class)
public class SugarCaneRandomTickMixin extends Block {
    /**
     * Needed for the class to compile as a Block subclass.
     */
    public SugarCaneRandomTickMixin(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(@NotNull BlockState state) {
        if (Config.LOADED) {
            if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                return true;
            } else if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                return false;
            }
        }
        // Reached before the config loads or for a default other than ALWAYS and NEVER.
        return super.isRandomlyTicking(state);
    }
}
