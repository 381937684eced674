// Stand-in for the game's WeatheringCopperGrateBlock, which declares its own random-tick answer.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class WeatheringCopperGrateBlock extends Block {
    public WeatheringCopperGrateBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return super.isRandomlyTicking(state);
    }
}
