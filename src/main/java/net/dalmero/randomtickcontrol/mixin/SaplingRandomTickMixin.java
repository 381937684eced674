/*
 * Replaces isRandomlyTicking for saplings so SAPLING_DEFAULT can force random ticks on or off,
 * falling back to the inherited result otherwise.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(SaplingBlock.class)
public class SaplingRandomTickMixin extends Block {
    /**
     * Needed for the class to compile as a Block subclass.
     */
    public SaplingRandomTickMixin(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(@NotNull BlockState state) {
        if (Config.LOADED) {
            if (Config.SAPLING_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                return true;
            } else if (Config.SAPLING_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                return false;
            }
        }
        // Used before the config loads or when the default is neither ALWAYS nor NEVER.
        return super.isRandomlyTicking(state);
    }
}
