/*
 * Replaces isRandomlyTicking for mushroom blocks so SPREAD_DEFAULT can force random ticks on or
 * off; otherwise the inherited result is used.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(MushroomBlock.class)
public class MushroomRandomTickMixin extends Block {
    /**
     * Needed for the class to compile as a Block subclass.
     */
    public MushroomRandomTickMixin(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(@NotNull BlockState state) {
        if (Config.LOADED) {
            if (Config.SPREAD_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) {
                return true;
            } else if (Config.SPREAD_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) {
                return false;
            }
        }
        // Used before the config loads or when the default is neither ALWAYS nor NEVER.
        return super.isRandomlyTicking(state);
    }
}
