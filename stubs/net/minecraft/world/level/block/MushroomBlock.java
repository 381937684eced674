// Stand-in for the game's MushroomBlock, which keeps the random-tick answer of Block.
package net.minecraft.world.level.block;

public class MushroomBlock extends Block {
    public MushroomBlock(Properties properties) {
        super(properties);
    }
}
