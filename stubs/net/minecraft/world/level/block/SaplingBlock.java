// Stand-in for the game's SaplingBlock, which keeps the random-tick answer of Block.
package net.minecraft.world.level.block;

public class SaplingBlock extends Block {
    public SaplingBlock(Properties properties) {
        super(properties);
    }
}
