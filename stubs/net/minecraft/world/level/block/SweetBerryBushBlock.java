// Stand-in for the game's SweetBerryBushBlock, which declares its own random-tick answer.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class SweetBerryBushBlock extends Block {
    public SweetBerryBushBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return super.isRandomlyTicking(state);
    }
}
