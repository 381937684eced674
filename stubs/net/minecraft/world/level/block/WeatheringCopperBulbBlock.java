// Stand-in for the game's WeatheringCopperBulbBlock, which declares its own random-tick answer.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class WeatheringCopperBulbBlock extends Block {
    public WeatheringCopperBulbBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return super.isRandomlyTicking(state);
    }
}
