// Stand-in for the game's CactusBlock, which keeps the random-tick answer of Block.
package net.minecraft.world.level.block;

public class CactusBlock extends Block {
    public CactusBlock(Properties properties) {
        super(properties);
    }
}
